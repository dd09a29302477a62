/*
 * Runs JPush tag and alias operations and tracks their results. handleAction records each
 * operation under its sequence number and calls the matching JPushInterface method.
 * MyJPushMessageReceiver later passes the result to onTagOperatorResult or onAliasOperatorResult,
 * which look the operation up by that number. Success or a final failure removes the entry. A
 * timeout or busy error while the network is up keeps the entry and posts the same bean to the
 * main-thread handler, which calls handleAction again a minute later with the same sequence.
 */
package com.dorvalix.outsource.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.dorvalix.outsource.util.NetWorkUtils;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送 标签 / 别名 的设置。每次操作带一个序号 (sequence), 操作结果由 MyJPushMessageReceiver
 * 按序号交回 onTagOperatorResult / onAliasOperatorResult; 超时或太频繁的操作一分钟后重试。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    /**
     * 操作序号, 调用方每次操作前加一
     */
    public static int sequence = 1;

    /**
     * 增加标签
     */
    public static final int ACTION_ADD = 1;
    /**
     * 设置 (覆盖) 标签或别名
     */
    public static final int ACTION_SET = 2;
    /**
     * 删除标签或别名
     */
    public static final int ACTION_DELETE = 3;
    /**
     * 清除全部标签 (别名操作时为删除别名)
     */
    public static final int ACTION_CLEAN = 4;
    /**
     * 查询标签或别名
     */
    public static final int ACTION_GET = 5;

    /**
     * 极光的错误码: 操作超时
     */
    private static final int ERROR_TIMEOUT = 6002;
    /**
     * 极光的错误码: 操作太频繁
     */
    private static final int ERROR_BUSY = 6014;
    private static final int DELAY_SEND_ACTION = 1;
    /**
     * 60 * 1000 ms, so one minute passes between a failed operation and its retry.
     */
    private static final long RETRY_DELAY = 60 * 1000;

    private static TagAliasOperatorHelper mInstance;

    /**
     * The application context kept from the last handleAction call that passed a non-null context;
     * delayed retries use it.
     */
    private Context context;

    /**
     * 还没有结果的操作, 按序号保存
     */
    private final SparseArray<TagAliasBean> setActionCache = new SparseArray<>();

    /**
     * Bound to the main looper, so a retry runs on the main thread no matter which thread posted
     * it. msg.arg1 carries the sequence and msg.obj carries the operation.
     */
    private final Handler delaySendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DELAY_SEND_ACTION && msg.obj instanceof TagAliasBean) {
                Log.i(TAG, "retry action, sequence " + msg.arg1);
                handleAction(context, msg.arg1, (TagAliasBean) msg.obj);
            }
        }
    };

    private TagAliasOperatorHelper() {
    }

    /**
     * Creates the single instance on first use; every caller, including the receiver, shares its
     * pending-operation cache.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 执行一个标签或别名操作
     *
     * @param sequence     这次操作的序号
     * @param tagAliasBean 操作内容: action, 别名或标签, 是别名操作还是标签操作
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context != null) {
            // Only the application context is stored, so the helper never holds an activity. A
            // null context keeps the earlier one in place.
            this.context = context.getApplicationContext();
        }
        if (tagAliasBean == null) {
            Log.w(TAG, "tagAliasBean was null");
            return;
        }
        // The entry is cached before the JPush call so that the result for this sequence can find
        // it. A retry reuses the same sequence and overwrites the same slot.
        setActionCache.put(sequence, tagAliasBean);
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(this.context, sequence, tagAliasBean.alias);
                    break;
                // For aliases, DELETE and CLEAN both remove the alias. ACTION_ADD is not an alias
                // action and falls through to the default branch.
                case ACTION_DELETE:
                case ACTION_CLEAN:
                    JPushInterface.deleteAlias(this.context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(this.context, sequence);
                    break;
                // An unknown action makes no JPush call, so no result will ever arrive and its
                // cache entry is removed immediately.
                default:
                    Log.w(TAG, "unsupported alias action type " + tagAliasBean.action);
                    setActionCache.remove(sequence);
                    break;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_ADD:
                    JPushInterface.addTags(this.context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_SET:
                    JPushInterface.setTags(this.context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(this.context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(this.context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAllTags(this.context, sequence);
                    break;
                default:
                    Log.w(TAG, "unsupported tag action type " + tagAliasBean.action);
                    setActionCache.remove(sequence);
                    break;
            }
        }
    }

    /**
     * 超时或太频繁时, 有网络则一分钟后重试
     */
    private boolean retryAction(Context context, int errorCode, int sequence, TagAliasBean tagAliasBean) {
        // Without a connection nothing is retried and the caller drops the entry, even for a
        // timeout or busy error.
        if (!NetWorkUtils.isNetworkConnected(context)) {
            Log.w(TAG, "no network, action sequence " + sequence + " not retried");
            return false;
        }
        // Only these two codes are retried. For example, errorCode 6014 posts the bean with a
        // one-minute delay and returns true, so the entry stays cached; any other code returns
        // false.
        if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_BUSY) {
            Message message = delaySendHandler.obtainMessage(DELAY_SEND_ACTION, sequence, 0, tagAliasBean);
            delaySendHandler.sendMessageDelayed(message, RETRY_DELAY);
            return true;
        }
        return false;
    }

    /**
     * 标签操作的结果
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Only builds the log text. getTags is called on the message, so jPushMessage must not be
        // null.
        onOperatorResult(context, jPushMessage, "tags " + jPushMessage.getTags());
    }

    /**
     * 别名操作的结果
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onOperatorResult(context, jPushMessage, "alias " + jPushMessage.getAlias());
    }

    private void onOperatorResult(Context context, JPushMessage jPushMessage, String what) {
        int sequence = jPushMessage.getSequence();
        TagAliasBean tagAliasBean = setActionCache.get(sequence);
        // A result whose sequence was never cached here, or has already been removed, is only
        // logged.
        if (tagAliasBean == null) {
            Log.w(TAG, "no cached action for sequence " + sequence);
            return;
        }
        // Error code 0 means success and removes the entry. On failure, the entry stays only if
        // retryAction scheduled a retry.
        if (jPushMessage.getErrorCode() == 0) {
            setActionCache.remove(sequence);
            Log.i(TAG, "action " + tagAliasBean.action + " success, " + what);
        } else {
            Log.e(TAG, "action " + tagAliasBean.action + " failed, errorCode " + jPushMessage.getErrorCode() + ", " + what);
            if (!retryAction(context, jPushMessage.getErrorCode(), sequence, tagAliasBean)) {
                setActionCache.remove(sequence);
            }
        }
    }

    /**
     * 一次标签或别名操作
     */
    public static class TagAliasBean {
        /**
         * tags is used by tag actions and alias by alias actions; isAliasAction decides which
         * switch in handleAction runs.
         */
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias='" + alias + "', isAliasAction=" + isAliasAction + '}';
        }
    }
}
