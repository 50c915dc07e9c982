/*
 * Binds each MainCategoryBean to one recycler view row: the bean's name goes into the text view,
 * and the icon is loaded from the bean's image URL.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Context;

import com.youth.banner.R;
import com.evratix.thinksnsplus.data.beans.main.MainCategoryBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MainCategoryAdapter extends CommonAdapter<MainCategoryBean> {
    public MainCategoryAdapter(Context context, int layoutId, List<MainCategoryBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MainCategoryBean mainCategoryBean, int position) {
        holder.getTextView(R.id.tv_name).setText(mainCategoryBean.getName());
        // Skipped when the bean has no image path, so getUrl is never called on a null object.
        if (mainCategoryBean.getImage_path() != null) {
            ImageUtils.loadImageDefault(holder.getImageViwe(com.evratix.thinksnsplus.R.id.iv_icon), mainCategoryBean
                    .getImage_path().getUrl());
        }
    }
}
