/*
 * Receives callbacks from the XG push SDK. A shown notification is passed to a shared
 * XgPushNotifier. A text message carrying custom JSON is turned into a PushMessage and passed to a
 * shared PushNotifier. Both notifiers are created on first use. The registration, unregistration,
 * tag and click callbacks only build a local string from their result and return. Most callbacks
 * return early on a null context or result.
 */
package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.Context;

import com.calbevex.assistivetouch.bean.PushMessage;
import com.calbevex.assistivetouch.device.PushNotifier;
import com.calbevex.assistivetouch.device.XgPushNotifier;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XGPushBaseReceiver Receiver: Push机制的回调类。
 */
public class XG_MessageReceiver extends XGPushBaseReceiver {

	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {
		if (context == null || notifiShowedRlt == null) {
			return;
		}
		// The instance is stored in the static field, so later notifications reuse the same
		// notifier.
		if (XgPushNotifier.instance == null) {
            XgPushNotifier.instance = new XgPushNotifier();
        }
        XgPushNotifier.instance.showXgNotification(context, notifiShowedRlt);
	}

	// 反注册的回调
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode != 0) {
			text = "反注册失败" + errorCode;
		}
	}

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 marks success; any other value is put into the failure text.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取消息内容
        String text = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        
        // Only a non-empty custom content string is parsed. Otherwise the message produces no
        // notification.
        if (customContent != null && customContent.length() != 0) {
            try {
                // getString throws JSONException when any of the five keys is missing. For
                // example, a payload without ac_target ends in the catch below, and no
                // notification is shown.
                JSONObject obj = new JSONObject(customContent);
                String strContent = obj.getString("content");
                String strMsgId = obj.getString("msgid");
                String strTitle = obj.getString("title");
                String strOpenAc = obj.getString("open_ac");
                String strTarget = obj.getString("ac_target");
                
                PushMessage msg = new PushMessage();
                msg.title = strTitle;
                msg.msgId = strMsgId;
                msg.content = strContent;
                // open_ac selects the click behaviour: 1 opens the app, 2 an activity named by
                // ac_target, 3 a URL taken from ac_target, and 4 a custom target. For any other
                // value, no branch assigns action.
                if (strOpenAc.equals("1")) {
                    msg.action = "go_app";
                } else if (strOpenAc.equals("2")) {
                    msg.action = "go_activity";
                    msg.activityName = strTarget;
                } else if (strOpenAc.equals("3")) {
                    msg.action = "go_url";
                    msg.url = strTarget;
                } else if (strOpenAc.equals("4")) {
                    msg.action = "go_custom";
                    msg.customTarget = strTarget;
                }
                
                // This is the same first-use creation as XgPushNotifier, kept in PushNotifier's
                // static field.
                if (PushNotifier.instance == null) {
                    PushNotifier.instance = new PushNotifier();
                }
                PushNotifier.instance.showPushNotification(context, msg);    
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// A code of 0 means registration succeeded, and the token is read only in that case.
		if (errorCode == 0) {
			text = message + "注册成功";
			// 在这里拿token
			String token = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		
	}

	// 通知点击回调：actionType=0为该消息被点击，actionType=2为该消息被清除
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (message.getActionType() == 0L) {
			text = "通知被打开 :" + message;
		} else if (message.getActionType() == 2L) {
			text = "通知被清除 :" + message;
		}

		// 获取自定义key-value
		String customContent = message.getCustomContent();
		if (customContent != null && customContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customContent);
				// isNull is true for both an absent key and a JSON null, so getString is reached
				// only when key holds a value.
				if (!obj.isNull("key")) {
					String value = "get custom value:" + obj.getString("key");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
