// Stand-in for the contacts picker screen: loads the person list itself from the app's backend (JSON POST
// with the token to TwoLearnConstant.PERSON_LIST, the endpoint of the app's member list; reply
// {code, returnValue:[{ID, USERNAME}]}), lists the names to tick
// (for "type" 1 without the ids in "chuserids", who are already attendees), and returns the ticked
// people as the ParcelableArrayList extra "person" of SortModel with RESULT_OK.
package com.dino.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsActivity extends Activity {

    private final List<SortModel> people = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int type = getIntent().getIntExtra("type", 0);
        String chuserids = getIntent().getStringExtra("chuserids");
        final List<String> excluded = type == 1 && chuserids != null
                ? Arrays.asList(chuserids.split(",")) : new ArrayList<String>();

        TextView title = new TextView(this);
        title.setText(type == 1 ? "选择列席人员" : "选择参会人员");
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SortModel> chosen = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        chosen.add(people.get(i));
                    }
                }
                if (chosen.isEmpty()) {
                    Toast.makeText(ContactsActivity.this, "请至少选择一人", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("person", chosen));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);

        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SortModel> loaded = new ArrayList<>();
                boolean ok;
                try {
                    JSONArray list = load().getJSONArray("returnValue");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject p = list.getJSONObject(i);
                        String id = p.optString("ID");
                        if (!excluded.contains(id)) {
                            loaded.add(new SortModel(id, p.optString("USERNAME")));
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!success) {
                            Toast.makeText(ContactsActivity.this, "获取人员列表失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        people.addAll(loaded);
                        for (SortModel p : loaded) {
                            adapter.add(p.name);
                        }
                    }
                });
            }
        }).start();
    }

    private JSONObject load() throws Exception {
        JSONObject body = new JSONObject();
        body.put("token", TwoLearnConstant.TOKEN);
        HttpURLConnection connection = (HttpURLConnection) new URL(TwoLearnConstant.PERSON_LIST).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject reply = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (reply.optInt("code") != 200) {
                throw new Exception(reply.optString("error"));
            }
            return reply;
        } finally {
            connection.disconnect();
        }
    }
}
