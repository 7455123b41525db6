/*
 * Shows GirlsDetailsList entries as rows with name, state, age and a photo that Picasso loads.
 * Tapping a row requests an interstitial ad with the details ad constants. On either failure or
 * close, it starts GirlsRelatedDetailsActivity for a result, with request code 100, passing seven
 * of the entry's fields as extras. Two Activity references are kept: context builds the views,
 * strings and intents, while activity receives the result.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.GirlsRelatedDetailsActivity;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsDetailsList;
import com.kmphasis.adsdemo.AllInterstitialAd;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GirlsCategoryDetailsAdapter extends RecyclerView.Adapter<GirlsCategoryDetailsAdapter.MyViewHolder> {
    private ArrayList<GirlsDetailsList> itemList;
    /**
     * Used for Picasso, for the years string, and as the Intent's source.
     */
    private Activity context;
    /**
     * The Activity whose onActivityResult receives request code 100 when the details screen
     * finishes. It can differ from context.
     */
    private Activity activity;

    public GirlsCategoryDetailsAdapter(Activity context, ArrayList<GirlsDetailsList> itemList, Activity activity) {
        this.context = context;
        this.itemList = itemList;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_girls_category, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the age text is built by concatenation.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Captured as final so the callbacks read this bind's entry, whatever the row shows
            // later.
            final GirlsDetailsList details = itemList.get(position);
            holder.tvGirlsName.setText(details.getName());
            holder.tvGirlsCity.setText(details.getState());
            // Builds the age, a space, then the years string resource. For example, age 24 reads
            // "24 " followed by that string.
            holder.tvGirlAges.setText(details.getAge() + " " + context.getString(R.string.years));

            // A null or empty image URL cancels the row's pending load and shows the default
            // drawable. A failed load falls back to the default drawable too.
            if (details.getImage() != null && !details.getImage().equalsIgnoreCase("")) {
                Picasso.with(context).load(details.getImage()).placeholder(R.drawable.ic_default_girls).error(R.drawable.ic_default_girls).into(holder.ivGirlsImage);
            } else {
                Picasso.with(context).cancelRequest(holder.ivGirlsImage);
                holder.ivGirlsImage.setImageResource(R.drawable.ic_default_girls);
            }

            // Set again on every bind, so a recycled row always opens its current entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The ad call needs its type, id and account number constants. The
                        // navigation runs in both callbacks, so the user reaches the details
                        // screen even when no ad is shown.
                        AllInterstitialAd.getInstance().InterstitialAd(context, Constants.las_int_ad_cat_girls_details_Account_TYPE, Constants.las_int_ad_cat_girls_details_ADS_ID, new AllInterstitialAd.MyCallback() {
                            @Override
                            public void callbackCallFail(String failreason) {
                                Log.e("Fail","yes "+failreason);
                                Intent intent = new Intent(context, GirlsRelatedDetailsActivity.class);
                                intent.putExtra(Constants.GIRLS_NAME, details.getName());
                                intent.putExtra(Constants.GIRLS_STATE, details.getState());
                                intent.putExtra(Constants.GIRLS_AGE, details.getAge());
                                intent.putExtra(Constants.GIRLS_PHONE, details.getPhone());
                                intent.putExtra(Constants.GIRLS_TIME, details.getTime());
                                intent.putExtra(Constants.GIRLS_IMAGE, details.getImage());
                                intent.putExtra(Constants.INTREST, details.getInterest());
                                // Using startActivityForResult on activity rather than context
                                // routes the result, under code 100, back to that Activity.
                                activity.startActivityForResult(intent, 100);
                            }
                            @Override
                            public void callbackCallClose() {
                                Intent intent = new Intent(context, GirlsRelatedDetailsActivity.class);
                                intent.putExtra(Constants.GIRLS_NAME, details.getName());
                                intent.putExtra(Constants.GIRLS_STATE, details.getState());
                                intent.putExtra(Constants.GIRLS_AGE, details.getAge());
                                intent.putExtra(Constants.GIRLS_PHONE, details.getPhone());
                                intent.putExtra(Constants.GIRLS_TIME, details.getTime());
                                intent.putExtra(Constants.GIRLS_IMAGE, details.getImage());
                                // The key constant is spelled INTREST and must match the key the
                                // details screen reads.
                                intent.putExtra(Constants.INTREST, details.getInterest());
                                activity.startActivityForResult(intent, 100);
                            }
                        }, Constants.las_int_ad_cat_girls_details_Account_NO);

                    } catch (Exception e) {
                        // Exceptions from the ad request are printed and not rethrown, so the tap
                        // cannot crash the list.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding, such as a null list, is printed. The row then keeps
            // whatever an earlier bind left in it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list.
        return itemList.size();
    }

    /**
     * Holds the row views found once at inflation. Binding writes only the name, city, age and
     * ivGirlsImage.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civGirlsPhoto;
        private TextView tvGirlsName;
        private TextView tvGirlsCity;
        private ImageView ivWhatsApp;
        private TextView tvGirlAges;
        private ImageView ivGirlsImage;
        private CardView CvView;


        /**
         * findViewById returns null for an id missing from row_girls_category. A bind that touches
         * that view then throws into the catch in onBindViewHolder.
         */
        public MyViewHolder(View view) {
            super(view);
            civGirlsPhoto = view.findViewById(R.id.civGirlsPhoto);
            tvGirlsName = view.findViewById(R.id.tvGirlsName);
            tvGirlsCity = view.findViewById(R.id.tvGirlsCity);
            ivWhatsApp = view.findViewById(R.id.ivWhatsApp);
            tvGirlAges = view.findViewById(R.id.tvGirlAges);
            ivGirlsImage = view.findViewById(R.id.ivGirlsImage);

        }
    }
}
