/*
 * Holds the display data of one event card: name, description, coordinator, phone, cover drawable
 * id, entry fee text and rules link. The activity builds it and the adapter reads it when binding.
 */
package com.soltaria.souradeepdas.soltaria2k18;

public class event2_list {
    private String details, name, ordinator,numb,entryfee,link;
    private int thumbnail;

    /**
     * Arguments come in the order name, details, coordinator, phone, cover, fee, link, which
     * differs from the field order, so calls must follow this signature.
     */
    public event2_list(String name, String details, String ordinator, String numb, int thumbnail,String entryfee, String link) {
        this.name = name;
        this.details = details;
        this.ordinator = ordinator;
        this.numb = numb;
        this.thumbnail = thumbnail;
        this.entryfee = entryfee;
        this.link= link;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getNumb() { return numb; }

    public String getOrdinator() { return ordinator; }

    public int getThumbnail() {
        return thumbnail;
    }

    public String getlink() {return link;}

    public void setDetails(String details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setlink(String link) {
        this.link = link;
    }

    public void setNumb(String numb) { this.numb = numb; }

    public void setOrdinator(String ordinator) { this.ordinator = ordinator; }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getEntryfee() {
        return entryfee;
    }

    public void setEntryfee(String entryfee) {
        this.entryfee = entryfee;
    }
}
