/*
 * A grid of up to maxPhotos picked images that uploads each photo as soon as it is chosen and
 * reports the collected server paths through ImagePickCallback. Picks arrive from GalleryFinal in
 * mOnHanlderResultCallback, which adds cells in front of the trailing add tile and asks the
 * injected presenter to upload each one. The presenter answers through submitResponse or fail,
 * passing the photo id. selectCount and the uploaded map together decide when success() fires: it
 * fires whenever their sizes match, including right after a removal. addImagePickCallback must be
 * called before any upload finishes or any photo is removed, because success() calls the callback
 * directly.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.gbhelp.bean.response.UploadFileResponseBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerViewComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.PresenterModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ImagePickFragment extends FrameLayout implements ImagePickContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //设置相片数量限制
    public int maxPhotos = 9;
    /**
     * Request code handed to GalleryFinal; it comes back as requestCode in the result callback.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private GridViewAdapter adapter;
    private Context context;
    @Inject
    ImagePickPresenter presenter;
    /**
     * Number of photos currently picked, counting ones still uploading; the pick and remove paths
     * keep it in step with the grid.
     */
    private int selectCount = 0;
    /**
     * Maps photo id to server file path for each finished upload of a photo still in the grid.
     */
    private Map<Integer, String> uploaded = new HashMap<>();
    private ImagePickCallback callback;

    public ImagePickFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_imagepick, this);
        ButterKnife.bind(this, view);
        // Injection must finish before initView, because the callbacks initView wires up call
        // presenter.
        DaggerViewComponent.builder()
                .repositoryComponent(((TwoLearnApplication) context.getApplicationContext()).getRepositoryComponent())
                .presenterModule(new PresenterModule(this))
                .build()
                .inject(this);
        this.context = context;
        // initView runs only after context is stored, because the GridLayoutManager is built from
        // it.
        initView();
    }

    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        //item改变不会影响到RecycleView的改变，有利于提升RecycleView性能。
        recyclerView.setHasFixedSize(true);
        adapter = new GridViewAdapter(recyclerView, R.layout.gridview_item_img, null);
        recyclerView.setAdapter(adapter);
        // A blank ImageInfo serves as the add tile; picks are inserted at index 0, so it always
        // stays in the last position.
        adapter.addData(new ImageInfo());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last cell, the add tile, opens the gallery; taps on photos do
                // nothing here.
                if (position == adapter.getItemCount() - 1) {
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setMutiSelectMaxSize(maxPhotos - (adapter.getData().size() - 1))
                            .setEnableCamera(true)
                            .build();
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImageInfo info = (ImageInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_remove:
                        // The cell is removed first; then any finished upload for that photo id is
                        // dropped, so its path is not reported.
                        adapter.remove(position);
                        Iterator iterator = uploaded.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, String> next = (Map.Entry) iterator.next();
                            if (next.getKey().equals(info.getPhotoId())) {
                                iterator.remove();
                            }
                        }
                        // Lowering the count may make it equal to the uploaded size, in which case
                        // success() reports the remaining paths at once.
                        selectCount--;
                        success();
                        break;
                    case R.id.iv_progress:
                        // Retry path: the cell is looked up by its photo-id tag, the retry icon is
                        // hidden and the label shows progress before the upload starts again.
                        TextView tvLoad = (TextView) findItemViewByTag(info.getPhotoId()).findViewById(R.id.tv_progress);
                        ImageView iv_progress = (ImageView) findItemViewByTag(info.getPhotoId()).findViewById(R.id.iv_progress);
                        iv_progress.setVisibility(GONE);
                        tvLoad.setText("上传中...");
                        presenter.upLoadFile(info);
                        break;

                }
            }
        });
    }

    private void success() {
        // Paths are reported only when every picked photo has uploaded. For example, 3 picked and
        // 2 uploaded waits; the third success makes 3 == 3 and fires. The list follows HashMap
        // iteration order, not pick order.
        if (selectCount == uploaded.size()) {
            List<String> list = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : uploaded.entrySet()) {
                list.add(entry.getValue());
            }
            callback.success(list);
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // The count goes up before any upload starts, so an upload that finishes early
                // cannot make the sizes match too soon.
                selectCount += resultList.size();
                // 每张图片一个不同的ID，用作条目tag和已上传表的键
                int photoId = (int) System.currentTimeMillis();
                for (PhotoInfo bean : resultList) {
                    File file = new File(bean.getPhotoPath());
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setPhotoId(photoId++);
                    imageInfo.setPhotoPath(file.getAbsolutePath());
                    imageInfo.setPhotoname(file.getName());
                    // Inserting at 0 puts each new photo ahead of the add tile, so the last picked
                    // photo appears first.
                    adapter.addData(0, imageInfo);
                    //开启上传文件
                    presenter.upLoadFile(imageInfo);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    public void checkShow(String msg) {

    }

    @Override
    public void submitResponse(final UploadFileResponseBean responseBean, int photonumber) {
        // A success value of 1 means the server accepted the file; any other value is handled like
        // a failed upload.
        if (responseBean.getSuccess() == 1) {
            // The cell may be off screen and detached, in which case findViewWithTag returns null
            // and only the progress update is skipped.
            View item = findItemViewByTag(photonumber);
            if (item != null) {
                LinearLayout tvLoad = (LinearLayout) item.findViewById(R.id.ll_progress);
                tvLoad.setVisibility(GONE);
            }
            // A photo removed while its upload was in flight is no longer in the adapter, so its
            // path is not recorded.
            if (isPicked(photonumber)) {
                uploaded.put(photonumber, responseBean.getObject().getFilePath());
                success();
            }
        } else {
            updateLoadtv(photonumber);
        }
    }

    @Override
    public void fail(int photonumber) {
        updateLoadtv(photonumber);
    }

    private View findItemViewByTag(int tag) {
        return recyclerView.findViewWithTag(tag);
    }

    private boolean isPicked(int photoId) {
        for (Object o : adapter.getData()) {
            if (Integer.valueOf(photoId).equals(((ImageInfo) o).getPhotoId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches the cell to its retry state; tapping iv_progress then restarts the upload.
     */
    private void updateLoadtv(int photonumber) {
        View item = findItemViewByTag(photonumber);
        if (item == null) {
            return;
        }
        TextView tvLoad = (TextView) item.findViewById(R.id.tv_progress);
        ImageView iv_progress = (ImageView) item.findViewById(R.id.iv_progress);
        iv_progress.setVisibility(VISIBLE);
        tvLoad.setText("点我重试");
    }

    public void addImagePickCallback(ImagePickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Returns the number of picked photos, including those not yet uploaded.
     */
    public int getImageNumber() {
        return selectCount;
    }

}
