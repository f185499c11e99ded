// Stand-in for the zxing QR capture screen: the camera is a device, so the "scan" is the text handed in
// as extra KEY_DATA (returned at once) or typed into the plain screen and confirmed; the text goes back
// with setResult(RESULT_OK) in extra KEY_DATA.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    public static final String KEY_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra(KEY_DATA);
        if (given != null) {
            deliver(given);
            return;
        }
        final EditText text = new EditText(this);
        text.setHint("扫描内容");
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(text.getText().toString());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text);
        root.addView(done);
        setContentView(root);
    }

    private void deliver(String content) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_DATA, content));
        finish();
    }
}
