/*
 * Shows HomeExitModel apps as rows with a shaking icon, a name in a marquee, and an icon loaded
 * through Glide into a SimpleTarget. Each bind marks its holder non-recyclable, restarts the shake
 * animation, and sets a click on the row's main layout. That click opens the store URL directly
 * with an ACTION_VIEW intent. Animations are loaded per holder from the adapter's context.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.HomeExitModel;

import java.util.ArrayList;

public class MoreAppsExitTrandingAppsAdapter extends RecyclerView.Adapter<MoreAppsExitTrandingAppsAdapter.MyViewHolder> {
    private ArrayList<HomeExitModel> itemList;
    private Context context;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem){
        this.clickItem = clickItem;
    }

    public MoreAppsExitTrandingAppsAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tranding_apps_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A non-recyclable holder is not reused for another position. A SimpleTarget is not tied
        // to the view and is not cancelled by a later bind, so its bitmap only lands in the row it
        // was started for.
        holder.setIsRecyclable(false);
        try {
            final HomeExitModel appItem = itemList.get(position);

            // Clearing first restarts the shake from its beginning on every bind, instead of
            // continuing a running one.
            holder.ivAppIcon.clearAnimation();

            // A marquee scrolls only while the TextView is selected, so long app names scroll
            // instead of being cut off.
            holder.tvAppName.setSelected(true);
            holder.tvAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            holder.ivAppIcon.startAnimation(holder.mShakeAnimation);

            // With no image URL, the icon and progress bar keep their state from the layout.
            if (appItem.getAppImg() != null && !appItem.getAppImg().equalsIgnoreCase("")) {
                Glide.with(context).load(appItem.getAppImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is set before the null check, so a null result clears the
                        // icon. Visibility switches only for a real bitmap.
                        holder.ivAppIcon.setImageBitmap(bmp);
                        if (bmp != null) {
                            holder.ivAppIcon.setVisibility(View.VISIBLE);
                            holder.progress.setVisibility(View.GONE);
                        }
                    }
                });
            }

            holder.tvAppName.setText(itemList.get(position).getAppName());
            // Only llMain takes the tap, so other parts of the row outside it do not respond.
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: the PLAYSTORE_URL prefix plus "com.example.app" forms the URL
                    // handed to the intent.
                    String storeUrl = Constants.PLAYSTORE_URL + itemList.get(position).getAppUrl();
                    try {
                        // If no app can handle the URL, the ActivityNotFoundException is caught
                        // and printed.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Inner, not static, so it can read the adapter's context to load animations.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAppIcon;
        private ProgressBar progress;
        private TextView tvAppName;
        private LinearLayout llMain;
        private Animation marquee;
        private Animation mShakeAnimation;

        public MyViewHolder(View view) {
            super(view);
            ivAppIcon = view.findViewById(R.id.ivAppIcon);
            progress = view.findViewById(R.id.progress);
            tvAppName = view.findViewById(R.id.tvAppName);
            llMain = view.findViewById(R.id.llMain);

            // Each holder loads its own shake animation, so rows animate independently.
            mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
            marquee = AnimationUtils.loadAnimation(context, R.anim.marquee);

            // Set once at inflation and set again in each bind.
            tvAppName.setSelected(true);
            tvAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
    public interface ClickItem{
        void click(String url);
    }
}
