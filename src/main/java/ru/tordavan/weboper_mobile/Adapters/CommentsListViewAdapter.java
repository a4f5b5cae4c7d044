/*
 * Shows a list of talon comments in a RecyclerView. Each row shows a timestamp, the operator's
 * name and the message. The text colour of the message depends on the comment's type id. The
 * ViewHolder only caches the three text views, and onBindViewHolder fills them on every bind.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.R;

public class CommentsListViewAdapter extends RecyclerView.Adapter<CommentsListViewAdapter.ViewHolder> {
    /**
     * The empty default is replaced in the constructor; getItemCount still guards against a null
     * list passed in.
     */
    private ArrayList<Comments> arrayList = new ArrayList<Comments>();

    public CommentsListViewAdapter(ArrayList<Comments> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.comments_list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // A new formatter is made on each bind, so no SimpleDateFormat instance is shared. It uses
        // the device's default time zone and locale, and gives a four-digit year and a 24-hour
        // clock.
        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = arrayList.get(position).getDate();
        // The two branches differ only in colour: type id 0 shows the message in dark gray, and
        // any other id shows it in lighter gray.
        if (arrayList.get(position).getId_type()==0) {
            viewHolder.date.setText(dateTimeFormat.format(date));
            // The leading space separates the operator name from the date text next to it.
            viewHolder.operator.setText(" "+arrayList.get(position).getOperator_name());
            viewHolder.comment.setTextColor(Color.DKGRAY);
            viewHolder.comment.setText(arrayList.get(position).getMessage());
        }else{
            viewHolder.date.setText(dateTimeFormat.format(date));
            viewHolder.operator.setText(" "+arrayList.get(position).getOperator_name());
            viewHolder.comment.setTextColor(Color.GRAY);
            viewHolder.comment.setText(arrayList.get(position).getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView operator;
        public TextView comment;

        public ViewHolder(View itemView) {
            super(itemView);
            date = (TextView)itemView.findViewById(R.id.date_comments_list_item);
            operator = (TextView)itemView.findViewById(R.id.operator_comments_list_item);
            comment = (TextView)itemView.findViewById(R.id.comment_comments_list_item);
        }
    }
}
