/*
 * Downloads an APK in the background into EcarApkCache on external storage, driving a
 * ProgressDialog and passing the outcome to an ICallback on the UI thread. taskParam holds
 * {version, URL, ...}. A file already named horse_<version>.apk is reused without any network
 * call. Bytes go to temp.apk first and are renamed only after the stream ends, so a partial
 * download never takes the final name.
 */
package com.synedex.horse;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class UpdateAsyncWorker extends AsyncTask<Object, Object, Object>
{
	private ICallback mICallback;
	private Context mContext;
	private int mTaskType;
	private String[] mTaskParam;
	/**
	 * Holds each worker from construction until cancel() or onPostExecute removes it.
	 */
	private static ArrayList<UpdateAsyncWorker> mClearStack = new ArrayList<UpdateAsyncWorker>(); 
	public ProgressDialog mPD;

	public int mFileSize = 0;
	public int mDownLoadFileSize = 0;

	/**
	 * 
	 * @param context
	 * @param taskType
	 * @param taskParam
	 * @param pd
	 * @param iCallback 回调函数，接受 taskType, taskParam, result 数据
	 */
	public UpdateAsyncWorker(Context context, int taskType, String[] taskParam, 
			ProgressDialog pd, ICallback iCallback)
	{
		this.mContext = context;
		this.mICallback = iCallback;
		this.mTaskType = taskType;
		this.mTaskParam = taskParam;
		this.mPD = pd;

		// 将自己加到 clear stack 中
		mClearStack.add(this);
	}
	
	public void cancel()
	{
		mClearStack.remove(this);
		// cancel(true) may interrupt the download thread, and onPostExecute does not run after a
		// cancel, so the list entry has to be removed here.
		cancel(true);
	}
	
	protected Object doInBackground(Object... arg0)
	{
		Object result = null;
		final String url = mTaskParam[1];
		final String ver = mTaskParam[0];
		try {
			InputStream inputStream = null;
			final File cacheDir = new File(Environment.getExternalStorageDirectory() + "/" + "EcarApkCache");
			if (!cacheDir.exists() || !cacheDir.isDirectory()) {
				cacheDir.mkdir();
			}
			final File apk = new File(cacheDir.getAbsolutePath() + "/" + "horse"+ "_" +ver+ ".apk");
			final File tempapk = new File(cacheDir.getAbsolutePath() + "/" + "temp" + ".apk");
			if(apk.exists() && apk.isFile()){
				// The result is a Long here (the file length), an Integer after a download, a
				// RuntimeException when the size or stream is missing, or null on an I/O error.
				// The callback treats the last two as failure.
				result = apk.length();
			}
			else{
				tempapk.createNewFile();
				//进度先置零
				publishProgress(-1, -1);
				URL myURL = new URL(url);
            	URLConnection conn = myURL.openConnection();
            	conn.connect();
            	inputStream = conn.getInputStream();
            	mFileSize = conn.getContentLength();//根据响应获取文件大小
            	if (mFileSize <= 0){
            		// Returned rather than thrown, so it reaches onPostExecute as the result; a
            		// response without Content-Length gives -1 here.
            		return new RuntimeException("无法获知文件大小 ");
            	}
            	if (inputStream == null){
            		return new RuntimeException("stream is null");
            	}
            	FileOutputStream fos = new FileOutputStream(tempapk);
            	// Reads 1 KB at a time and publishes after each write, so a 1,228,800-byte file
            	// produces 1200 updates.
            	byte buf[] = new byte[1024];
            	mDownLoadFileSize = 0;
            	do
            	{
            		int numread = inputStream.read(buf);
            		if (numread == -1)
            		{
            			break;
            		}
            		fos.write(buf, 0, numread);
            		mDownLoadFileSize += numread;
            		publishProgress(mDownLoadFileSize, mFileSize);//更新进度
            	} while (true);
            	inputStream.close();
            	fos.close();
				// The rename happens only after a full read. The delete that follows removes
				// temp.apk if the rename left it behind.
				tempapk.renameTo(apk);
				tempapk.delete();
				result = mDownLoadFileSize;
			}
        }catch(MalformedURLException e) {
            return result;
        }catch(IOException e) {
            return result;
        }
        return result;
	}

	@Override
	protected void onPostExecute(Object result)
	{
		mClearStack.remove(this);
		// The callback runs before the dialog is cancelled, so mPD is still set while it runs.
		mICallback.onCallback(mTaskType, mTaskParam, result);
		// 删除 ProgressDialog
		if(mPD!= null) 
		{
			mPD.cancel();
    	    mPD = null;
		}
		super.onPostExecute(result);
	}
	@Override
	protected void onProgressUpdate(Object... values) {
		if(mPD!= null) 
		{
			if (!mPD.isShowing()){
    	    	mPD.show();
    	    }
    	    // The boxed -1 from the reset call compares equal here. Otherwise the values are
    	    // (downloaded, total); for example, 307200 of 1228800 fills a quarter of the bar.
    	    if(values[0].equals(-1)){
    	    	mPD.setMax(0);
    	        mPD.setProgress(0);
    	    }else{
    	    	mPD.setMax((Integer)values[1]);
    	    	mPD.setProgress((Integer)values[0]);
    	    }
		}
		super.onProgressUpdate(values);
	}
	public interface ICallback
	{
		public void onCallback(int taskType, String[] taskParam, Object result); 
	}
}
