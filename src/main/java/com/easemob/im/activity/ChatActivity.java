/*
 * Shows a one-to-one text conversation held by the chat SDK and sends new text messages to the
 * user named by the USERID extra. The screen keeps no list of its own: refresh replaces it with
 * the conversation's messages, clears the unread count and scrolls to the newest. refresh runs on
 * resume, on each new-message broadcast from that user and after each successful send. The
 * receiver is registered only between onResume and onPause, so messages that arrive while paused
 * are picked up by the refresh in the next onResume.
 */
package com.easemob.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.synedex.horse.R;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊：显示与对方的消息，输入文字发送
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Also used as the conversation key in getConversation and as the receipt of sent messages.
	 */
	private String toChatUsername;
	private ListView listView;
	private EditText etSendMessage;
	private MessageAdapter adapter;
	/**
	 * The adapter reads this field directly, so reassigning it in refresh and then calling
	 * notifyDataSetChanged is enough.
	 */
	private List<EMMessage> messages = new ArrayList<EMMessage>();

	/**
	 * 新消息广播：对方发来的消息到达时刷新（并标为已读）
	 */
	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts whose "from" equals this chat's user trigger a refresh.
			if (toChatUsername.equals(intent.getStringExtra("from"))) {
				refresh();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// chatType 1 单聊；userId 为对方的聊天账号
		toChatUsername = getIntent().getStringExtra(TransConstant.USERID);
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(toChatUsername);
		listView = (ListView) findViewById(R.id.list);
		etSendMessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(this);
		adapter = new MessageAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(msgReceiver, new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
		refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with registerReceiver in onResume. Unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(msgReceiver);
	}

	/**
	 * 重新读取会话消息并标为已读
	 */
	private void refresh() {
		EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		messages = conversation.getAllMessages();
		// Showing the conversation counts as reading it, so its unread count drops to zero.
		conversation.resetUnreadMsgCount();
		adapter.notifyDataSetChanged();
		if (messages.size() > 0) {
			// Skipped for an empty list, where the last index would be -1.
			listView.setSelection(messages.size() - 1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_send) {
			// Input that is only whitespace is ignored. For example, "  hi " is sent as "hi".
			String content = etSendMessage.getText().toString().trim();
			if (content.length() > 0) {
				sendText(content);
			}
		}
	}

	private void sendText(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		// The input is cleared as soon as the message is handed to the SDK, not after the send
		// succeeds.
		etSendMessage.setText("");
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				// refresh and the toast touch views, so they are posted to the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						refresh();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, final String error) {
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ChatActivity.this, getString(R.string.scr_chat_send_fail) + error,
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	private class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public EMMessage getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are plain TextViews from the platform layout simple_list_item_1, recycled
			// through convertView.
			TextView tv = (TextView) convertView;
			if (tv == null) {
				tv = (TextView) LayoutInflater.from(ChatActivity.this).inflate(
						android.R.layout.simple_list_item_1, parent, false);
			}
			EMMessage message = getItem(position);
			MessageBody body = message.getBody();
			// Messages whose body is not text show as empty rows.
			tv.setText(body instanceof TextMessageBody ? ((TextMessageBody) body).getMessage() : "");
			// 自己发的靠右，对方的靠左
			tv.setGravity((message.direct == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT)
					| Gravity.CENTER_VERTICAL);
			return tv;
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
