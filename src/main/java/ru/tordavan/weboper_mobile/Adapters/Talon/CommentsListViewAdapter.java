/*
 * Feeds a RecyclerView with comment rows, each inflated from comments_list_item and showing a
 * comment's date, operator name and message. Rows are bound by position straight from the list
 * handed to the constructor, which the adapter holds by reference. Changes to that list therefore
 * show up only once the RecyclerView is notified of them.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.R;

public class CommentsListViewAdapter extends RecyclerView.Adapter<CommentsListViewAdapter.ViewHolder> {

    private final ArrayList<Comments> arrayList;

    public CommentsListViewAdapter(ArrayList<Comments> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Formats the date as four-digit year, month and day followed by 24-hour time with
        // seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = arrayList.get(position).getDate();

        // Only the comment colour depends on id_type: 0 uses dark grey, any other value a lighter
        // grey. Date, operator and message are set the same way in both branches.
        if (arrayList.get(position).getId_type() == 0) {
            holder.date.setText(sdf.format(date));
            holder.operator.setText(" " + arrayList.get(position).getOperator_name());
            holder.comment.setTextColor(Color.DKGRAY);
            holder.comment.setText(arrayList.get(position).getMessage());
        } else {
            holder.date.setText(sdf.format(date));
            holder.operator.setText(" " + arrayList.get(position).getOperator_name());
            holder.comment.setTextColor(Color.GRAY);
            holder.comment.setText(arrayList.get(position).getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if (arrayList != null) {
            return arrayList.size();
        } else return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_comments_list_item)
        TextView date;
        @BindView(R.id.operator_comments_list_item)
        TextView operator;
        @BindView(R.id.comment_comments_list_item)
        TextView comment;


        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills date, operator and comment through the generated
            // CommentsListViewAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

    }

}
