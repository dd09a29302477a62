/*
 * Receives JPush tag and alias operation results and passes each one to the shared
 * TagAliasOperatorHelper before running the base receiver's own handling. This lets the helper
 * match each result to a pending operation by its sequence number.
 */
package com.dorvalix.outsource.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 接收极光推送 标签 / 别名 操作的结果, 交给 TagAliasOperatorHelper 处理
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
