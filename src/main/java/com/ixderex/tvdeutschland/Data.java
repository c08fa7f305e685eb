/*
 * Loads the item tree from the data.xml asset once and answers lookups on it. Each item element
 * becomes a map of id, upid and text, where upid holds the parent's id. getData lists a parent's
 * children, getCount counts them and getItemByID finds one item.
 */
package com.ixderex.tvdeutschland;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Data {
    /**
     * Set by the constructor itself and kept for the whole process, so getInstance parses only on
     * its first call and every later activity shares that result.
     */
    private static Data Instance;
    static final String KEY_ITEM = "item"; // parent node
    static final String KEY_ID = "id";
    static final String KEY_UPID = "upid";
    static final String KEY_TEXT = "text";

    private ArrayList<HashMap<String, String>> allContent = new ArrayList<HashMap<String, String>>();

    public Data(Activity ac){
        Instance = this;
        XMLParser parser = new XMLParser(ac);
        String xml = parser.getXmlFromAsset("data.xml"); // getting XML from asset
        Document doc = parser.getDomElement(xml); // getting DOM element

        NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        for (int i = 0; i < nl.getLength(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            Element e = (Element) nl.item(i);
            // adding each child node to HashMap key => value
            map.put(KEY_ID, parser.getValue(e, KEY_ID));
            map.put(KEY_UPID, parser.getValue(e, KEY_UPID));
            map.put(KEY_TEXT, parser.getValue(e, KEY_TEXT));
            allContent.add(map);
        }
    }

    public static Data getInstance(Activity a){
        if (Instance == null){
            new Data(a);
        }
        return Instance;
    }

    public ArrayList<HashMap<String, String>> getData(int id){
        ArrayList<HashMap<String, String>> selectedContent = new ArrayList<HashMap<String, String>>();
        int upid;
        for (int i=0; i<allContent.size();i++){
            // Integer.parseInt throws NumberFormatException for any upid text that is not a whole
            // number, so one malformed item stops the whole lookup.
            upid = Integer.parseInt(allContent.get(i).get(KEY_UPID));
            if (upid==id) {
                // Each match is copied, so callers can change the returned maps without touching
                // allContent. For upid values 0, 0 and 3, getData(0) returns copies of the first
                // two items in document order.
                HashMap<String, String> tempMap = new HashMap<String, String>();
                tempMap.put(KEY_ID, allContent.get(i).get(KEY_ID));
                tempMap.put(KEY_UPID, allContent.get(i).get(KEY_UPID));
                tempMap.put(KEY_TEXT, allContent.get(i).get(KEY_TEXT));
                selectedContent.add(tempMap);
            }
        }
        return selectedContent;
    }

    public HashMap<String, String> getItemByID(int Id){
        for (int i=0; i<allContent.size();i++){
            int id = Integer.parseInt(allContent.get(i).get(KEY_ID));
            if (id==Id) {
                // This returns the stored map itself rather than a copy, and the first match when
                // ids repeat. An unknown id yields a new empty map.
                return allContent.get(i);
            }
        }
        return new HashMap<String, String>();
    }

    public int getCount(int id) {
        int upid;
        int count=0;
        for (int i=0; i<allContent.size();i++){
            upid = Integer.parseInt(allContent.get(i).get(KEY_UPID));
            if (upid==id) {
                count++;
            }
        }

        return count;
    }
}
