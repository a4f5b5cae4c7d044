/*
 * Lists the IP/MAC bindings from a TechInfo object in a RecyclerView. The constructor copies the
 * rental MACs and the white-list IPs into plain string lists. onBindViewHolder checks each row
 * against those lists with contains. A white-listed IP is shown with the static address paired
 * with it, and a rented MAC with a rental label. The stream type is shown unchanged.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;
import ru.tordavan.weboper_mobile.R;

public class IpListViewAdapter extends RecyclerView.Adapter<IpListViewAdapter.ViewHolder> {

    private ArrayList<IpListItem> arrayList;
    private ArrayList<StbRental> stbRentals;
    /**
     * rentalMacs and whiteIps are snapshots taken in the constructor; they are not rebuilt if
     * TechInfo's rental or white-IP lists change later.
     */
    private ArrayList<String> rentalMacs = new ArrayList<>();
    private ArrayList<WhiteIpItem> whiteIp;
    private ArrayList<String> whiteIps = new ArrayList<>();
    private TechInfo techInfo;

    /**
     * getIpLists, getStbRental and getWhiteIps must all return non-null lists, because the last
     * two are iterated here and the first is sized in getItemCount.
     */
    public IpListViewAdapter(TechInfo techInfo) {
        this.techInfo = techInfo;
        this.arrayList = this.techInfo.getIpLists();
        this.stbRentals = this.techInfo.getStbRental();
        for (StbRental st:stbRentals) {
            rentalMacs.add(st.getMac());
        }
        this.whiteIp = this.techInfo.getWhiteIps();
        for (WhiteIpItem whi: whiteIp) {
            whiteIps.add(whi.getIp());
        }
    }

    @NonNull
    @Override
    public IpListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.ip_list_item, viewGroup, false);

        return new IpListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IpListViewAdapter.ViewHolder viewHolder, int position) {
        // Matching uses String.equals, so only an exact IP string counts as white-listed.
        if (whiteIps.contains(arrayList.get(position).getIpClient())) {
            String static_ip = "";
            // The scan does not stop at the first match: if an IP appears twice in whiteIp, the
            // static address of the last entry is shown.
            for (WhiteIpItem whi : whiteIp) {
                if (whi.getIp().equals(arrayList.get(position).getIpClient())){
                    static_ip = whi.getIpStatic();
                }
            }
            // The cell shows three lines: the client IP, a label line, then the static address.
            viewHolder.ip.setText(arrayList.get(position).getIpClient() + "\nСтатика: \n" + static_ip);
        } else {
            viewHolder.ip.setText(arrayList.get(position).getIpClient());
        }
            // The MAC comparison is exact and case-sensitive, so, for example, "AA:BB" and "aa:bb"
            // would not match.
            if (rentalMacs.contains(arrayList.get(position).getMacClient())) {
                // The newline and tabs put the rental label on an indented second line under the
                // MAC.
                viewHolder.mac.setText(arrayList.get(position).getMacClient() + " \n\t\t\t\t\tАренда");
            } else {
                viewHolder.mac.setText(arrayList.get(position).getMacClient());
            }
        viewHolder.stream_type.setText(arrayList.get(position).getStreamType());
    }

    @Override
    public int getItemCount() {
                return arrayList.size();
     }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ip;
        public TextView mac;
        public TextView stream_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ip = (TextView)itemView.findViewById(R.id.ip);
            mac = (TextView)itemView.findViewById(R.id.mac);
            stream_type = (TextView)itemView. findViewById(R.id.stream_type);
        }
    }
}
