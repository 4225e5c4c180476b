/*
 * RecyclerView holder for one theme card that looks up its child views once, when it is created.
 * Later binding can then set text, images and progress without searching the view tree again.
 */
package com.calbevex.assistivetouch.adapter350;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

final class ThemeViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    TextView priceView;
    ImageView superscriptView;
    ImageView coverView;
    ImageView iconView;
    TextView downloadCountView;
    TextView unitView;
    ImageView priceFlagView;
    RelativeLayout downloadLayout;
    /**
     * Only these three fields are public. The others are visible only within the package, which
     * ThemeShowAdapter shares.
     */
    public TextView buttonText;
    public TextView goldView;
    public ProgressBar progressBar;

    /**
     * The row view must come from a layout that has these ids. A missing id leaves its field null,
     * and a view of another type makes the cast throw ClassCastException.
     */
    public ThemeViewHolder(View view) {
        super(view);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        superscriptView = (ImageView) view.findViewById(R.id.iv_superscript);
        coverView = (ImageView) view.findViewById(R.id.iv_cover);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        downloadCountView = (TextView) view.findViewById(R.id.download_count_text);
        unitView = (TextView) view.findViewById(R.id.tv_unit);
        priceFlagView = (ImageView) view.findViewById(R.id.iv_price_flag);
        downloadLayout = (RelativeLayout) view.findViewById(R.id.theme_download);
        goldView = (TextView) view.findViewById(R.id.txt_gold);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_theme);
        buttonText = (TextView) view.findViewById(R.id.btn_txt);
    }
}
