/** Stand-in for the JPush SDK's JPushMessageReceiver (not served here): the app's subclass, declared in the manifest for JPushInterface.ACTION_RECEIVE_MESSAGE, hears the outcome of tag and alias operations. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
        String[] tags = intent.getStringArrayExtra(JPushInterface.EXTRA_TAGS);
        if (tags != null) {
            message.setTags(new LinkedHashSet<>(Arrays.asList(tags)));
        }
        // Every operation that is not an alias one lands in onTagOperatorResult. This stub has no
        // onCheckTagOperatorResult or onMobileNumberOperatorResult, which the JPush SDK's receiver
        // also offers.
        if (JPushInterface.OPERATION_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    /** Outcome of setTags / addTags / deleteTags / cleanTags / getAllTags. */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** Outcome of setAlias / deleteAlias / getAlias. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
