/*
 * Builds the dashboard calculator list as a RecyclerView with two row kinds: entries whose calc id
 * is 0 are drawn as category headers, and all other entries as calculator cards. Tapping a card
 * opens the screen that launchCalculator picks by calc id, passing the row's colour code as the
 * "color" extra. It then stores the current time for that id through BAL_Dashboard and calls
 * updateHistory on Dashboard_MainActivity. The like button shows the model's favourite flag and
 * writes 1 or 0 back through BAL_Dashboard on each toggle, also followed by updateHistory.
 * getItemViewType and onCreateViewHolder must agree on types 1 and 2, and onBindViewHolder tells
 * rows apart by holder class.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_Dashboard;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.APY_MainActivity;
import com.dorrito.VIEW.Activity.Activity_Percentage;
import com.dorrito.VIEW.Activity.Activity_RuleOf72;
import com.dorrito.VIEW.Activity.CAGR_MainActivity;
import com.dorrito.VIEW.Activity.CII_MainActivity;
import com.dorrito.VIEW.Activity.CI_MainActivity;
import com.dorrito.VIEW.Activity.Dashboard_MainActivity;
import com.dorrito.VIEW.Activity.ELSS_MainActivity;
import com.dorrito.VIEW.Activity.EPF_MainActivity;
import com.dorrito.VIEW.Activity.FDIP_MainActivity;
import com.dorrito.VIEW.Activity.FD_MainActivity;
import com.dorrito.VIEW.Activity.Gratuity_MainActivity;
import com.dorrito.VIEW.Activity.JJB_MainActivity;
import com.dorrito.VIEW.Activity.KVP_MainActivity;
import com.dorrito.VIEW.Activity.MIS_MainActivity;
import com.dorrito.VIEW.Activity.NPS_MainActivity;
import com.dorrito.VIEW.Activity.NSC_MainActivity;
import com.dorrito.VIEW.Activity.PLI_MainActivity;
import com.dorrito.VIEW.Activity.PPF_MainActivity;
import com.dorrito.VIEW.Activity.PSB_MainActivity;
import com.dorrito.VIEW.Activity.RD_MainActivity;
import com.dorrito.VIEW.Activity.RPLI_MainActivity;
import com.dorrito.VIEW.Activity.SCSS_MainActivity;
import com.dorrito.VIEW.Activity.SCSS_ReportActivity;
import com.dorrito.VIEW.Activity.SIP_MainActivity;
import com.dorrito.VIEW.Activity.SSY_MainActivity;
import com.dorrito.VIEW.Activity.SI_MainActivity;
import com.dorrito.VIEW.Activity.STP_MainActivity;
import com.dorrito.VIEW.Activity.SWP_MainActivity;
import com.dorrito.VIEW.Activity.SYM_MainActivity;
import com.dorrito.VIEW.Activity.TD_MainActivity;
import com.dorrito.VIEW.Activity.VVY_MainActivity;
import com.dorrito.VIEW.fragment.Dashboard_AllCalc_Fragment;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Uses the base RecyclerView.ViewHolder type because headers and calculator cards use different
 * holder classes.
 */
public class Dashboard_All_Calc_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Headers and calculators mixed in display order; a header is any entry whose calc id is 0.
     */
    ArrayList<Dashboard_All_Calc_Model> calcList;
    Activity activity;


    public Dashboard_All_Calc_Adapter(Activity activity, ArrayList<Dashboard_All_Calc_Model> calcList) {
        this.activity = activity;
        this.calcList = calcList;
    }

    /**
     * Maps calc ids 1 to 30 to one screen each and starts it with the row's colour string under
     * "color". For example, id 13 starts SIP_MainActivity. Any other id, including the header id
     * 0, matches no case, so nothing starts and the method returns quietly.
     */
    void launchCalculator(Dashboard_All_Calc_Model pos) {

        switch (pos.getCalc_id()) {
            case 1:
                Intent intent = new Intent(activity, SCSS_MainActivity.class);
                intent.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent);
                Intent intentReport = new Intent(activity, SCSS_ReportActivity.class);
                intentReport.putExtra("color", pos.getCalc_Colorcode());


                break;
            case 2:
                Intent intent2 = new Intent(activity, KVP_MainActivity.class);
                intent2.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(activity, NSC_MainActivity.class);
                intent3.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(activity, PPF_MainActivity.class);
                intent4.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(activity, MIS_MainActivity.class);
                intent5.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(activity, RD_MainActivity.class);
                intent6.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent6);
                break;
            case 7:
                Intent intent7 = new Intent(activity, FD_MainActivity.class);
                intent7.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent7);
                break;
            case 8:
                Intent intent8 = new Intent(activity, NPS_MainActivity.class);
                intent8.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent8);
                break;
            case 9:
                Intent intent9 = new Intent(activity, EPF_MainActivity.class);
                intent9.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent9);
                break;
            case 10:
                Intent intent10 = new Intent(activity, APY_MainActivity.class);
                intent10.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent10);
                break;
            case 11:
                Intent intent11 = new Intent(activity, VVY_MainActivity.class);
                intent11.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent11);
                break;
            case 12:
                Intent intent12 = new Intent(activity, Gratuity_MainActivity.class);
                intent12.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent12);
                break;
            case 13:
                Intent intent13 = new Intent(activity, SIP_MainActivity.class);
                intent13.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent13);
                break;
            case 14:
                Intent intent14 = new Intent(activity, SWP_MainActivity.class);
                intent14.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent14);
                break;
            case 15:
                Intent intent15 = new Intent(activity, STP_MainActivity.class);
                intent15.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent15);
                break;
            case 16:
                Intent intent16 = new Intent(activity, JJB_MainActivity.class);
                intent16.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent16);
                break;
            case 17:
                Intent intent17 = new Intent(activity, PSB_MainActivity.class);
                intent17.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent17);
                break;
            case 18:
                Intent intent18 = new Intent(activity, CAGR_MainActivity.class);
                intent18.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent18);
                break;
            case 19:
                Intent intent19 = new Intent(activity, SI_MainActivity.class);
                intent19.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent19);
                break;
            case 20:
                Intent intent20 = new Intent(activity, CI_MainActivity.class);
                intent20.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent20);
                break;
            case 21:
                Intent intent21 = new Intent(activity, SSY_MainActivity.class);
                intent21.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent21);
                break;
            case 22:
                Intent intent22 = new Intent(activity, CII_MainActivity.class);
                intent22.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent22);
                break;
            case 23:
                Intent intent23 = new Intent(activity, Activity_RuleOf72.class);
                intent23.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent23);
                break;
            case 24:
                Intent intent24 = new Intent(activity, SYM_MainActivity.class);
                intent24.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent24);
                break;
            case 25:
                Intent intent25 = new Intent(activity, ELSS_MainActivity.class);
                intent25.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent25);
                break;
            case 26:
                Intent intent26 = new Intent(activity, FDIP_MainActivity.class);
                intent26.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent26);
                break;
            case 27:
                Intent intent27 = new Intent(activity, TD_MainActivity.class);
                intent27.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent27);
                break;
            case 28:
                Intent intent28 = new Intent(activity, Activity_Percentage.class);
                intent28.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent28);
                break;
            case 29:
                Intent intent29 = new Intent(activity, PLI_MainActivity.class);
                intent29.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent29);
                break;
            case 30:
                Intent intent30 = new Intent(activity, RPLI_MainActivity.class);
                intent30.putExtra("color", pos.getCalc_Colorcode());
                activity.startActivity(intent30);
                break;


        }
    }

    /**
     * Counts headers and calculators together, since both occupy a row.
     */
    @Override
    public int getItemCount() {
        return calcList.size();
    }

    // 1 = calculator row, 2 = category header (calc id 0)
    @Override
    public int getItemViewType(int position) {
        // Only an id of exactly 0 gives type 2. For example, id 7 gives type 1, and so would a
        // negative id.
        if (calcList.get(position).getCalc_id() != 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder builds MyOwnHolder only for type 1, so holder class and item type
        // always match for a position.
        if (holder instanceof MyOwnHolder) {
            MyOwnHolder viewholder = (MyOwnHolder) holder;

            viewholder.tvCalcid.setText(String.valueOf(calcList.get(position).getCalc_id()));
            viewholder.tvCalccode.setText(String.valueOf(calcList.get(position).getCalc_Code()));
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
            // calculator entry needs a colour code in a format such as "#RRGGBB".
            viewholder.tvCalccode.setBackgroundColor(Color.parseColor(calcList.get(position).getCalc_Colorcode()));
            // The constructor already sets these white backgrounds; they are set again on each
            // bind as well.
            viewholder.likeButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewholder.tvCalcname.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewholder.likeButton.setIconSizeDp(6);
            viewholder.tvCalcname.setText(String.valueOf(calcList.get(position).getCalc_Name()));

            // The tap target is the card view, not the whole item view.
            viewholder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // startActivity returns at once, so the timestamp write and refresh below
                    // still run in this handler.
                    launchCalculator(calcList.get(position));
                    // Epoch milliseconds from System.currentTimeMillis, stored by calc id through
                    // updateDateBAL.
                    long dateMilliseconds = System.currentTimeMillis();

                    String dateAndTime =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).
                                    format(new Date());
                    Log.d("date", String.valueOf(dateMilliseconds));

                    // Keyed by calc id, not list position, so the stored row is the same whether
                    // the list is filtered or grouped.
                    BAL_Dashboard.getInstance().updateDateBAL(dateMilliseconds,
                            (calcList.get(position).getCalc_id()));
                    // Called after the write so the dashboard refresh reads the stored time.
                    Dashboard_MainActivity.getInstance().updateHistory();
                }
            });

            //Fav
            viewholder.likeButton.setLiked(calcList.get(position).getIs_Fav() == 1);

            // Each toggle writes the flag by calc id, 1 for liked and 0 for unliked, then
            // refreshes the dashboard.
            viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {

                    Log.d("hello", "" + "Liked");
                    // Stored before updateHistory below, so the refresh sees the new favourite
                    // state.
                    BAL_Dashboard.getInstance().FavouriteBal(1, calcList.get(position).getCalc_id());

                    Intent intent = new Intent(activity, Dashboard_AllCalc_Fragment.class);
                    intent.putExtra("liked", calcList.get(position).getIs_Fav());

                    // Sets the button to liked to match the value just stored.
                    likeButton.setLiked(true);

                    Dashboard_MainActivity.getInstance().updateHistory();
                }

                @Override
                public void unLiked(LikeButton likeButton) {

                    Log.d("hello", "" + "UnLiked");

                    // Same order as liked: store 0 first, set the button state, then refresh.
                    BAL_Dashboard.getInstance().FavouriteBal(0, calcList.get(position).getCalc_id());

                    likeButton.setLiked(false);

                    Dashboard_MainActivity.getInstance().updateHistory();

                }
            });
        } else if (holder instanceof GroupHolder) {
            // Headers carry only a category name; there are no listeners, so tapping a header does
            // nothing.
            GroupHolder viewholder = (GroupHolder) holder;
            viewholder.categoryText.setText(String.valueOf(calcList.get(position).getCategory_Name()));
            // TextView.setHeight takes pixels, so header rows are 150 px tall at any screen
            // density.
            viewholder.categoryText.setHeight(150);


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 gets the calculator card layout; any other type, in practice 2, gets the header
        // layout.
        if (viewType == 1)
            return new MyOwnHolder(LayoutInflater.from(activity).inflate(R.layout.dashboard_all_calc_lst, parent, false));
        else
            return new GroupHolder(LayoutInflater.from(activity).inflate(R.layout.view_row_header_layout, parent, false));
    }

    /**
     * Replaces the list reference and rebinds all rows. Handlers already attached read calcList
     * when they fire, so they index into this new list.
     */
    public void updateList(ArrayList<Dashboard_All_Calc_Model> newList) {
        this.calcList = newList;
        notifyDataSetChanged();
    }


    /**
     * Holds one calculator card: id, code and name texts, the favourite button and the tappable
     * card.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvCalcid, tvCalccode, tvCalcname;
        public LikeButton likeButton;
        CardView cardView;


        public MyOwnHolder(View view) {
            super(view);

            tvCalcid = view.findViewById(R.id.tv_calc_id);
            tvCalccode = view.findViewById(R.id.tv_calc_code);
            tvCalcname = view.findViewById(R.id.tv_calc_name);
            likeButton = view.findViewById(R.id.like_btn);

            // The white backgrounds are set once here when the row is inflated, and
            // onBindViewHolder sets them again.
            likeButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvCalcname.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // The card takes the tap that opens the calculator; the like button is handled by its
            // own listener.
            cardView = view.findViewById(R.id.cardClick);

        }
    }

    /**
     * Holds a category header row, which shows only the category name.
     */
    public class GroupHolder extends RecyclerView.ViewHolder {
        TextView categoryText;


        public GroupHolder(@NonNull View itemView) {
            super(itemView);

            categoryText = itemView.findViewById(R.id.Calc_category);
        }
    }

}
