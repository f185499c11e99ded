/*
 * Shows a list of BranchBean records in an UltimateRecyclerView, each row with a round avatar, a
 * name, a phone number and a button that opens the dialer for that number. The list comes from the
 * constructor or from setData, which replaces the list reference and redraws every row.
 * onCreateViewHolder inflates each row and makes the adapter its click listener. onBindViewHolder
 * fills the row and stores the bean as the row view's tag, and onClick hands that tag to the
 * listener set through setmOnItemClickListener.
 */
package com.eltelix.partybuildingredcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.bean.BranchBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BranchAdapter extends UltimateViewAdapter implements View.OnClickListener {

    private Context mContext;
    private List<BranchBean> mListBeans;
    /**
     * Image-loading settings built once per adapter and reused for every avatar; the default
     * avatar covers the loading, empty-URI and failure cases.
     */
    private DisplayImageOptions options;


    public BranchAdapter(Context context) {
        mContext = context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_user_img)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_user_img)  // 设置图片加载/解码过程中错误时候显示的图片
                .delayBeforeLoading(200).cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)// 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型//
                .displayer(new RoundedBitmapDisplayer(20))// 设置成圆角图片
                .displayer(new FadeInBitmapDisplayer(1000))// 是否图片加载好后渐入的动画时间
                .build();
    }

    /**
     * The list is kept by reference, so later changes to it appear only after a notify call such
     * as the one in setData.
     */
    public BranchAdapter(Context context, List<BranchBean> beans) {
        mListBeans = beans;
        mContext = context;
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_user_img) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_user_img)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_user_img)  // 设置图片加载/解码过程中错误时候显示的图片
                .delayBeforeLoading(200).cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)// 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型//
                .displayer(new RoundedBitmapDisplayer(20))// 设置成圆角图片
                .displayer(new FadeInBitmapDisplayer(1000))// 是否图片加载好后渐入的动画时间
                .build();
    }

    /**
     * Swaps in the new list and redraws all rows; passing null empties the view because the count
     * falls to 0.
     */
    public void setData(List<BranchBean> beans){
        mListBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // the item view's tag holds its BranchBean
            mOnItemClickListener.onItemClick(v, v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new BranchViewHodler(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Giving every row the adapter as its click listener is how onClick receives the row view
        // and the bean tagged on it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_branch, parent, false);
        v.setOnClickListener(this);
        BranchViewHodler vh = new BranchViewHodler(v, true);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return mListBeans == null ? 0 : mListBeans.size();
    }

    /**
     * Returns the char code of the first character of the item index written as text. For example,
     * with no custom header, position 12 becomes "12", then '1', giving 49, so positions 1, 10 to
     * 19 and 100 to 199 share one id.
     */
    @Override
    public long generateHeaderId(int position) {
        // first character of the item's position, ignoring the custom header
        return ("" + (customHeaderView != null ? position - 1 : position)).charAt(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchViewHodler viewHolder = (BranchViewHodler) holder;
        if (mListBeans != null) {
            int firstItem = mListBeans.size();
            // Binds only positions that map to a bean: 1 to size with a custom header, 0 to size -
            // 1 without one; any other position is left untouched.
            if (position < getItemCount() && (customHeaderView != null ? position <= firstItem : position < firstItem) && (customHeaderView != null ? position > 0 : true)) {
                // Shifts past the header, e.g. with a header and three beans, positions 1, 2 and 3
                // read beans 0, 1 and 2.
                int virtualPosition = position - (customHeaderView == null ? 0 : 1);
                final BranchBean bean = mListBeans.get(virtualPosition);
                String imgUrl = bean.getIMAGEURL();
                if (!StringUtils.isEmpty(imgUrl)) {
                    // The bean holds a relative path, which is appended to the download base URL.
                    ImageLoader.getInstance().displayImage(TwoLearnConstant.MEET_FILE_DOWNLOAD_URL + imgUrl, viewHolder.civUser, options);
                }else{
                    // Set explicitly because a recycled row could still be showing the previous
                    // bean's avatar.
                    viewHolder.civUser.setImageResource(R.mipmap.default_user_img);
                }
                viewHolder.tvName.setText(bean.getUSERNAME());
                viewHolder.tvPhoneNum.setText(bean.getMOBILE());
                viewHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the number back from the bound text view rather than from the
                        // bean; ACTION_DIAL opens the dialer with the number filled in and does
                        // not place the call.
                        Uri uri = Uri.parse("tel:" + viewHolder.tvPhoneNum.getText().toString().trim());
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        mContext.startActivity(intent);
                    }
                });
                // Must run on every bind so the tag matches the bean now shown, since onClick
                // passes this tag out.
                viewHolder.itemView.setTag(bean);
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder view, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    public class BranchViewHodler extends UltimateRecyclerviewViewHolder {

        private CircleImageView civUser;
        private TextView tvName, tvPhoneNum;
        private ImageButton ivPhone;

        /**
         * Only real item rows look up their child views; a holder built with isItem false, as
         * getViewHolder does, keeps all four fields null.
         */
        public BranchViewHodler(View view, boolean isItem) {
            super(view);
            if (isItem) {
                civUser = (CircleImageView) view.findViewById(R.id.item_fragment_branch_user_iv);
                tvName = (TextView) view.findViewById(R.id.item_fragment_branch_name_tv);
                tvPhoneNum = (TextView) view.findViewById(R.id.item_fragment_branch_phone_tv);
                ivPhone = (ImageButton) view.findViewById(R.id.item_fragment_branch_phone_iv);

            }
        }
    }
}
