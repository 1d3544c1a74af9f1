/*
 * Static helpers for app updates: one compares dotted version strings, one reads the installed
 * version name, and one hands a downloaded APK file to the system installer. The methods share no
 * state and can be called in any order.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VersionUtils {

    /**
     *
     * @param srcVer   源版本号  1.3.8
     * @param decVer   目的版本号  1.4.1
     * @return -1 :目的版本较新   1 ：源版本较新   0 ：版本相同   null ：参数无效
     */
    public static Integer checkVersion(String srcVer, String decVer){

        // Either side null or empty returns null instead of a number, so callers must check for
        // null before unboxing the result.
        if(srcVer==null||srcVer.equals("")||decVer==null||decVer.equals(""))
            return null;

        ArrayList<String> srcs = new ArrayList<String>();
        ArrayList<String> decs = new ArrayList<String>();
        srcs.addAll(Arrays.asList(srcVer.split("\\.")));
        decs.addAll(Arrays.asList(decVer.split("\\.")));
        if(srcs.size()>0&&decs.size()>0){
            // Pads the shorter list with zeros, so "1.2" against "1.2.0" compares equal and
            // returns 0.
            while(decs.size()>srcs.size())
                srcs.add("0");
            while(srcs.size()>decs.size())
                decs.add("0");

            // The first differing part decides the result. "1.3.8" against "1.4.1" returns -1 at
            // index 1, because 4 > 3. Parts compare as numbers, so "1.10" against "1.9" returns 1.
            for(int i =0;i<srcs.size();i++){
                // A non-numeric part such as "2-beta" throws NumberFormatException, which is not
                // caught here.
                int src = Integer.parseInt(srcs.get(i));
                int dec = Integer.parseInt(decs.get(i));
                if(dec>src)
                    return -1;
                else if (src>dec)
                    return 1;
            }
            return 0;
        }
        // Reached when a version made only of dots, such as ".", splits into no parts.
        return null;
    }


    /**
     * 安装apk 文件
     * @param context
     * @param file
     */
    public static void installApk(Context context,File file) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("application/vnd.android.package-archive");
        intent.setData(Uri.fromFile(file));
        // setType and setData each clear the other's value, so only this final setDataAndType
        // leaves both the URI and the MIME type set.
        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        // NEW_TASK is required when context is not an Activity; without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取app版本
     * @param context
     * @return
     */
    public static String getAppVersion(Context context) {
        // Stays "0" when the package lookup fails.
        String version = "0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }
}
