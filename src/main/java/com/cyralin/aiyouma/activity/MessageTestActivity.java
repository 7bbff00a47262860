/*
 * Shows, in one text view, the contents of the push extras that opened this screen. It reads the
 * title, alert and message from the "cn.jpush.android.*" bundle keys, plus a "1" string extra and,
 * when present, a serialized MyMessage, and joins them into one string.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyralin.aiyouma.data.AppConfig;
import com.cyralin.aiyouma.model.MyMessage;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.MyMessageService;
import com.cyralin.youga.aiyouma.R;

public class MessageTestActivity extends BaseActivity {

    private TextView tv;
    MyMessageService messageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_test);
        // initView must run first, because initData writes to tv, which initView looks up.
        initView();
        initData();
    }

    public void initData() {

        tv.setText("\u951f\u77eb\u4f19\u62f7\u951f\u7686\u8bb9\u62f7\u951f\u65a4\u62f7\u86a9\ue014\u951f\u7d38ctivity");
        Intent intent = getIntent();
        if (null != intent) {

            Bundle bundle = getIntent().getExtras();
            if (null == bundle) {
                // An empty bundle lets the getString calls below return null instead of failing on
                // a null bundle.
                bundle = new Bundle();
            }
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String AAA = getIntent().getStringExtra("1");

            String message = bundle.getString("cn.jpush.android.MESSAGE");
            MyMessage mymessage = (MyMessage) intent.getSerializableExtra("MESSAGE");

            // Without a MyMessage extra the raw push message is shown; any null value appears as
            // the text "null" in the joined string.
            if (null == mymessage) {
                tv.setText("Title : " + title + "  Content : " + content + message + AAA);
            } else {

                tv.setText("Title : " + title + "  Content : " + content + mymessage.getInfo() + mymessage.getColorint()+ AAA);
            }

        }


    }

    public void initView() {
        tv = (TextView) findViewById(R.id.text_test);
        AppConfig.MESSAGEID = 2;
        messageService = new MyMessageService(this);

    }

}
