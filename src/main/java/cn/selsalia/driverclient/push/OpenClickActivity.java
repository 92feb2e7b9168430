/*
 * Handles a tap on a push notification: it shows the splash layout, reads the message JSON from
 * the launch Intent, reports the open to JPush, then starts an order detail, waybill detail or
 * message list page chosen from the extra fields. onCreate hands off to handleOpenClick, which
 * parses the outer message and passes its n_extras object to enterPage for routing. Every path
 * ends in finish(), so this activity does not stay on the back stack, and nothing is routed while
 * LoginActivity is in the stack.
 */
package cn.selsalia.driverclient.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.login.LoginActivity;
import cn.selsalia.driverclient.mine.message.MessageListActivity;
import cn.selsalia.driverclient.order.OrderDetailActivity;
import cn.selsalia.driverclient.order.bean.OrderInfo;
import cn.selsalia.driverclient.waybill.WaybillDetailActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击了通知回来后的页面
 */
public class OpenClickActivity extends AppCompatActivity {
    /**
     * Keys of the outer message JSON; of these only n_extras, rom_type and msg_id are read below.
     */
    private final static String KEY_EXTRAS = "n_extras";
    private final static String KEY_WHICH_PUSH_SDK = "rom_type";
    private final static String KEY_TITLE = "n_title";
    private final static String KEY_CONTENT = "n_content";
    private final static String KEY_MSGID = "msg_id";
    private static final String TAG = "OpenClickActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 登录页还在栈中时不处理通知点击
        if (ActivityUtils.isActivityExistsInStack(LoginActivity.class)) {
            finish();
            return;
        }
        handleOpenClick();
    }

    //用户点击的时候需要做的一些跳转和上报
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        //优先取 data，没有时再取 extras 里的 JMessageExtra 字段
        String content = null;
        if (getIntent().getData() != null) {
            // The whole string of the Intent's data URI is taken as the JSON text.
            content = getIntent().getData().toString();
        }
        Bundle bundle = null;
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            content = bundle.getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + String.valueOf(content));
        // With neither source present there is nothing to route, so the activity closes without
        // reporting the open.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        //解析content
        try {
            JSONObject contentJson;
            String msgId;
            byte whichPushSDK;
            String extraJson;
            JSONObject jpushMsg = new JSONObject(content);

            msgId = jpushMsg.optString(KEY_MSGID);
            // optInt gives 0 when rom_type is absent; the value is narrowed to byte for the JPush
            // report call.
            whichPushSDK = (byte) jpushMsg.optInt(KEY_WHICH_PUSH_SDK);
            extraJson = jpushMsg.optString(KEY_EXTRAS);
            // A missing n_extras yields an empty string, which JSONObject rejects, so the catch
            // closes the activity and the open is not reported.
            contentJson = new JSONObject(extraJson);
            //上报通知点击消息
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
            //根据附加字段跳转
            enterPage(contentJson);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
            finish();
        }
    }

    //自定义的跳转
    private void enterPage(JSONObject extras) {

        String type = extras.optString("type");
        // The -1 default means only an explicit pushType of 0 takes the first branch; type
        // defaults to an empty string.
        int pushType = extras.optInt("pushType", -1);
        LogUtils.dTag("wxm", "type:" + type + "pushType" + pushType);
        // For example {"pushType":0,"orderId":7} opens order 7 with a null waybill id, while
        // {"type":"1","waybillId":42} opens waybill 42.
        if (pushType == 0) {
            int orderId = extras.optInt("orderId");
            enterOrderDetail(orderId, null);
        } else {
            if (TextUtils.isEmpty(type)) {
                Intent intent = new Intent(this, MessageListActivity.class);
                intent.putExtra("key_has_push", true);
                startActivity(intent);
            } else {
                // optInt returns 0 when waybillId is absent, so the type "0" branch then passes 0
                // rather than null.
                Integer waybillId = extras.optInt("waybillId");
                // A type other than "0" or "1" starts no page and only reaches finish().
                if (type.equals("0")) {
                    //订单详情
                    enterOrderDetail(extras.optInt("orderId"), waybillId);
                } else if (type.equals("1")) {
                    //运单详情
                    enterWaybillDetail(waybillId);
                }
            }
        }
        // Runs after every branch, including ones that started nothing, so this activity does not
        // stay behind the page it opened.
        finish();
    }

    /**
     * Wraps the ids in an OrderInfo sent under key_order_info; waybillId is null when called from
     * the pushType 0 branch.
     */
    private void enterOrderDetail(Integer id, Integer waybillId) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setId(id);
        orderInfo.setWaybillId(waybillId);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("key_order_info", orderInfo);
        startActivity(intent);
    }

    private void enterWaybillDetail(Integer waybillId) {
        Intent intent = new Intent(this, WaybillDetailActivity.class);
        intent.putExtra("key_waybill_id", waybillId);
        startActivity(intent);
    }

}
