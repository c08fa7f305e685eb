/*
 * Loads an asset as one string, parses that string into a DOM Document and reads element text from
 * it; read and parse failures both surface as IllegalStateException.
 */
package com.ixderex.tvdeutschland;

import android.app.Activity;

import java.io.IOException;
import java.io.StringReader;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads an XML file from the app's assets into a DOM Document and the values of its elements.
 */
public class XMLParser {
    private Activity activity;

    public XMLParser(Activity ac) {
        activity = ac;
    }

    public String getXmlFromAsset(String name) {
        try (Scanner scanner = new Scanner(activity.getAssets().open(name), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token; an empty asset
            // has no token, hence the empty string.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read asset " + name, e);
        }
    }

    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot parse XML", e);
        }
    }

    public String getValue(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        // Uses the first matching descendant at any depth; a missing tag gives an empty string
        // rather than null.
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
    }
}
