/*
 * Shows a customer's IP list in a RecyclerView, one row per IP list item, and adds detail to each
 * row from the same TechInfo. The constructor keeps the item list and builds flat lookup lists of
 * rental MACs, white IPs and DHCP lease IPs. onBindViewHolder checks each row's IP and MAC against
 * those lookup lists, then scans the full white IP and lease lists for the details to show. Lease
 * state sets the IP text colour, and the holder keeps the layout's original colour so a recycled
 * row can get it back.
 */
package ru.tordavan.weboper_mobile.Adapters.TechInfo;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLease;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;
import ru.tordavan.weboper_mobile.R;

public class IpListViewAdapter extends RecyclerView.Adapter<IpListViewAdapter.ViewHolder> {
    private final ArrayList<IpListItem> ipListItems;
    /**
     * These lookup lists are filled once in the constructor and only answer whether a value is
     * present; the full item lists supply the details.
     */
    private final ArrayList<String> rentalMacs = new ArrayList<>();
    private final ArrayList<String> whiteIps = new ArrayList<>();
    private final ArrayList<DhcpLease> dhcpLeases;
    private final ArrayList<String> dhcpLeaseIps = new ArrayList<>();
    private final ArrayList<WhiteIpItem> whiteIp;

    /**
     * Expects each nested getter of techInfo to return a list. The lookup lists are filled here,
     * so later changes to the source lists do not reach them.
     */
    public IpListViewAdapter(TechInfo techInfo) {
        ipListItems = techInfo.getIpLists().getIpLists();
        for (StbRental stbRental : techInfo.getStbRental().getStbRental()) {
            rentalMacs.add(stbRental.getMac());
        }
        whiteIp = techInfo.getWhiteIps().getWhiteIps();
        for (WhiteIpItem whiteIpItem : whiteIp) {
            whiteIps.add(whiteIpItem.getIp());
        }
        dhcpLeases = techInfo.getDhcpLeases().getDhcpLeases();
        for (DhcpLease dhcpLease : dhcpLeases) {
            dhcpLeaseIps.add(dhcpLease.getIp());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                               .inflate(R.layout.ip_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (whiteIps.contains(ipListItems.get(i).getIpClient())) {
            String ipStatic = "";
            for (WhiteIpItem whiteIpItem : whiteIp) {
                if (whiteIpItem.getIp().equals(ipListItems.get(i).getIpClient())) {
                    ipStatic = whiteIpItem.getIpStatic();
                }
            }
            viewHolder.ip.setText(
                    ipListItems.get(i).getIpClient() + "\n" + "Статика: " + "\n" + ipStatic);
        } else {
            viewHolder.ip.setText(ipListItems.get(i).getIpClient());
        }

        // A MAC found among the rental MACs gets a second line with the rental mark after tab
        // indentation.
        if (rentalMacs.contains(ipListItems.get(i).getMacClient())) {
            viewHolder.mac.setText(
                    ipListItems.get(i).getMacClient() + " \n" + "\t\t\t\t\t" + "Аренда");
        } else {
            viewHolder.mac.setText(ipListItems.get(i).getMacClient());
        }

        // Each lease with this IP adds its last use and hostname below the IP text set above. Two
        // matching leases add two blocks, and the colour of the last one wins.
        if (dhcpLeaseIps.contains(ipListItems.get(i).getIpClient())) {
            for (DhcpLease dhcpLease : dhcpLeases) {
                if (dhcpLease.getIp().equals(ipListItems.get(i).getIpClient())) {
                    // The last-use value is cut at its first space only, e.g. "A B C" gives "A"
                    // and "B C"; a value without a space stays whole. Each part goes on its own
                    // line, followed by the hostname in parentheses.
                    String[] split = dhcpLease.getLastUse().split(" ", 2);
                    String lastUse = split[0] + (split.length > 1 ? "\n" + split[1] : "") + "\n(" + dhcpLease.getHostname() + ")";
                    // An active lease turns the IP text opaque green and an inactive one turns it
                    // dark red.
                    if (dhcpLease.getActive()) {
                        viewHolder.ip.setTextColor(0xff009900);
                        viewHolder.ip.setText(viewHolder.ip.getText() + "\n" + lastUse);
                    } else {
                        viewHolder.ip.setTextColor(0xff990000);
                        viewHolder.ip.setText(viewHolder.ip.getText() + "\n" + lastUse);
                    }
                }
            }
        } else {
            // Without this reset, a recycled holder would keep the green or red of the row it
            // showed before.
            viewHolder.ip.setTextColor(viewHolder.ipColors);
        }
        viewHolder.stream_type.setText(ipListItems.get(i).getStreamType());

    }

    @Override
    public int getItemCount() {
        return ipListItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ip)
        TextView ip;
        @BindView(R.id.mac)
        TextView mac;
        @BindView(R.id.stream_type)
        TextView stream_type;
        // The layout's IP colour, for rows without a lease on a holder that showed one.
        final ColorStateList ipColors;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            ipColors = ip.getTextColors();
        }
    }
}
