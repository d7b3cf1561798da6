package selvotec.com.cricketzone.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XMLParser {

    /**
     * Parses XML text into a DOM Document; a malformed text throws.
     */
    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The first element named tag under item, or null when there is none.
     */
    public Node getNodeValue(Element item, String tag) {
        return item.getElementsByTagName(tag).item(0);
    }
}
