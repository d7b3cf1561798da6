/*
 * An empty class with no fields or methods.
 */
package selvotec.com.cricketzone.layout.layout.backup;

public class LiveDetailsModel
{
}
