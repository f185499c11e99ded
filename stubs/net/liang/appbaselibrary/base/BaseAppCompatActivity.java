// Stand-in for appbaselibrary's BaseAppCompatActivity: sets getLayoutId() as the content through data
// binding, binds the ButterKnife fields, then calls init(). Fills the toolbar the layout includes
// (layout/liang_toolbar: back arrow, centred title, right text or right image), starts activities
// with extras, shows toasts, and ends the presenter's subscriptions when destroyed.
package net.liang.appbaselibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import net.liang.appbaselibrary.R;
import net.liang.appbaselibrary.base.mvp.MvpPresenter;
import net.liang.appbaselibrary.base.mvp.MvpView;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements MvpView {

    private ViewDataBinding binding;

    protected abstract int getLayoutId();

    protected abstract MvpPresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public void init() {
    }

    /**
     * The binding of getLayoutId(), or null when it is not a data-binding layout.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Title in the toolbar's centre; back shows the back arrow, which finishes like the back key.
     */
    public void setToolbarCentel(boolean back, String title) {
        View toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText(title);
        View backView = toolbar.findViewById(R.id.toolbar_back);
        backView.setVisibility(back ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * As setToolbarCentel, plus rightText shown at the right (R.id.right_tv).
     */
    public void setToolbarCentel_tv(boolean back, String title, String rightText) {
        setToolbarCentel(back, title);
        TextView right = findViewById(R.id.toolbar).findViewById(R.id.right_tv);
        right.setText(rightText);
        right.setVisibility(View.VISIBLE);
    }

    /**
     * As setToolbarCentel, plus the image img shown at the right (R.id.image).
     */
    public void setToolbarCentel_Img(boolean back, String title, int img) {
        setToolbarCentel(back, title);
        ImageView right = findViewById(R.id.toolbar).findViewById(R.id.image);
        right.setImageResource(img);
        right.setVisibility(View.VISIBLE);
    }

    public void nextActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void nextActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().unsubscribe();
        }
        super.onDestroy();
    }
}
