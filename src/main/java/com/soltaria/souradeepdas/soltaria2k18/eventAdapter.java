/*
 * Binds a list of event2_list entries to card views in a RecyclerView and turns three card buttons
 * into outside actions: opening the dialer with the coordinator's number, opening a WhatsApp chat
 * with that number, and viewing the rules link. The list is the one the activity fills, so the
 * adapter shows whatever it holds at the last notify. Each bind sets the texts, loads the cover
 * with Glide and replaces the click listeners, so a recycled holder acts on its new item.
 */
package com.soltaria.souradeepdas.soltaria2k18;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.List;

public class eventAdapter extends RecyclerView.Adapter<eventAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Not copied: the activity adds to this same list and then calls notifyDataSetChanged.
     */
    private List<event2_list> eventList;

    /**
     * Looks up every child view once per inflated card, so binding reuses the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, contname,details,entryfee;
        public ImageView overflow, thumbnail,ruleslink;
        CardView cardView;
        public ImageButton call, whatsapp;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            details = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            overflow = view.findViewById(R.id.overflow);
            cardView = view.findViewById(R.id.card_view);
            call = view.findViewById(R.id.coname);
            whatsapp = view.findViewById(R.id.whatsapp);
            contname = view.findViewById(R.id.contname);
            entryfee = view.findViewById(R.id.entryfee);
            ruleslink = view.findViewById(R.id.ruleslink);
        }

    }

        public eventAdapter ( Context mContext , List<event2_list> eventList){
            this.mContext = mContext;
            this.eventList = eventList;
        }

        @Override
        public MyViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            // attachToRoot is false because the RecyclerView adds the view itself; the parent is
            // still passed so the layout params resolve.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.event2_card, parent, false);

            return new MyViewHolder(itemView);
        }

        public void in(View v) {
            Uri uri = Uri.parse("http://www.example.com");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            v.getContext().startActivity(intent);
        }

        @Override
        public void onBindViewHolder (MyViewHolder holder, int position){
            // Declared final so the click listeners below can capture this item. They are set anew
            // on every bind, which keeps a recycled card from acting on the item it showed before.
            final event2_list eventItem = eventList.get(position);
            holder.title.setText(eventItem.getName());

            holder.details.setText(eventItem.getDetails());
            holder.entryfee.setText("Entry Fee = " + eventItem.getEntryfee());
            holder.contname.setText("Coordinator name: " + eventItem.getOrdinator());
            // loading  cover using Glide library
            Glide.with(mContext).load(eventItem.getThumbnail()).into(holder.thumbnail);


            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only fills the number into the dialer, so the user still places
                    // the call and no call permission is needed.
                    Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
                    dialerIntent.setData(Uri.parse("tel:" + eventItem.getNumb()
                    ));
                    view.getContext().startActivity(dialerIntent);
                }
            });

            holder.whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Targets the WhatsApp Conversation activity directly by component; if that
                    // app or activity is absent, a toast says so.
                    Intent sendIntent = new Intent("android.intent.action.Main");
                    sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    // stripSeparators drops spaces and dashes, e.g. "+91 98765 43210" becomes
                    // "+919876543210", and then the WhatsApp address suffix is appended.
                    sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(eventItem.getNumb())+"@s.whatsapp.net");
                    try {
                        view.getContext().startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.ruleslink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the stored rules address in whatever app handles viewing that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(eventItem.getlink()));
                    view.getContext().startActivity(intent);
                }
            });
        }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so items the activity adds are counted after its
        // notify.
        return eventList.size();
    }
}
