/*
 * Runs a third-party sign-in through ShareSDK and delivers the result on the main thread. A caller
 * sets the platform name and an OnLoginListener, then calls login. login looks up the platform,
 * clears any existing authorization and requests the user's info. The SDK callbacks for that
 * action are wrapped in messages and posted to a main-looper Handler. handleMessage then stores
 * the openid and, when the listener accepts the login, passes the listener and platform name to
 * ThirdLoginBindAct.
 */
package com.dorvalix.outsource.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.dorvalix.outsource.mvp.view.activity.login.ThirdLoginBindAct;

import java.util.HashMap;

/**
 * 第三方登录的逻辑实现<br/>
 * 
 */
public class LoginApi implements Handler.Callback {
	// 用户在第三方应用的唯一标识
	private String openid;
	// 平台类型
	private String platform;
	// 上下文对象
	private Context context;
	// 平台信息类
	private Platform plat;

	/**
	 * Message codes posted from the SDK callbacks and switched on in handleMessage; they only need
	 * to differ from one another.
	 */
	private static final int MSG_AUTH_CANCEL = 1;
	private static final int MSG_AUTH_ERROR = 2;
	private static final int MSG_AUTH_COMPLETE = 3;
	/**
	 * Bound to the main looper with this object as callback, so handleMessage runs on the UI
	 * thread whatever thread the SDK calls back on.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), this);

	/**
	 * 设置登录方式
	 * 
	 * @param platform
	 *            登录方式
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * 返回传入的第三方平台类型
	 * 
	 * @param platform
	 * @return 传入的平台类型
	 */
	public String getPlatform(String platform) {
		return platform;
	}

	/**
	 * 获取openid
	 * 
	 * @return openid
	 */
	public String getOpenid() {
		return openid;
	}

	/**
	 * 设置openid
	 * 
	 * @param openid
	 *            第三方平台用户的唯一标识
	 */
	public void setOpenid(String openid) {
		this.openid = openid;
	}

	// 登录回调接口
	private OnLoginListener loginListener;

	public void setOnLoginListener(OnLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	/** 登录 */
	public void login(Context context) {
		// Keeps the application context rather than the one passed in, so this object does not
		// hold an Activity alive.
		this.context = context.getApplicationContext();
		// Without a prior setPlatform call, login does nothing.
		if (platform == null)
			return;
		// 获取第三方平台
		plat = ShareSDK.getPlatform(platform);
		if (plat == null)
			return;
		// An already valid authorization is removed, and the method returns without requesting
		// user info.
		if (plat.isAuthValid()) {
			// 完整的取消第三方授权
			plat.removeAccount(true);
			return;
		}
		// 关闭SSO授权
		plat.SSOSetting(false);

		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				// Only errors from the user-info action are posted to the handler; the stack trace
				// is printed for every action.
				if (action == Platform.ACTION_USER_INFOR) {
					Message msg = new Message();
					msg.what = MSG_AUTH_ERROR;
					msg.arg2 = action;
					msg.obj = throwable;
					handler.sendMessage(msg);
				}
				throwable.printStackTrace();
			}
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				if (action == Platform.ACTION_USER_INFOR) {
					Message msg = new Message();
					msg.what = MSG_AUTH_COMPLETE;
					msg.arg2 = action;
					// Packs both values so handleMessage can cast them back in this order: index 0
					// is the platform and index 1 is the result map.
					msg.obj = new Object[] {platform, res};
					handler.sendMessage(msg);
				}
			}
			@Override
			public void onCancel(Platform platform, int action) {
				if (action == Platform.ACTION_USER_INFOR) {
					Message msg = new Message();
					msg.what = MSG_AUTH_CANCEL;
					msg.arg2 = action;
					msg.obj = platform;
					handler.sendMessage(msg);
				}
			}
		});

		// Starts the request; its outcome arrives through the listener set above, which reacts
		// only to ACTION_USER_INFOR.
		plat.showUser(null);

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_AUTH_CANCEL:
				break;
			case MSG_AUTH_ERROR:
				Throwable t = (Throwable) msg.obj;
				String text = "caught error: " + t.getMessage();
				t.printStackTrace();
				break;
			case MSG_AUTH_COMPLETE:
				Object[] objs = (Object[]) msg.obj;
				Platform platform = (Platform) objs[0];
				// The openid comes from the platform's stored user id, not from the result map.
				setOpenid(platform.getDb().getUserId());
				HashMap<String, Object> result = (HashMap<String, Object>) objs[1];
				// The bind screen's static listener and platform are set only when a listener
				// exists and its onLogin returns true.
				if (loginListener != null && loginListener.onLogin(platform.getName(), result, platform.getDb().getUserId())) {
					ThirdLoginBindAct.setOnLoginListener(loginListener);
					ThirdLoginBindAct.setPlatform(platform.getName());
				}
				break;
		}
		// Returning false lets the Handler's own handleMessage run too, and on a plain Handler
		// that does nothing.
		return false;
	}

}
