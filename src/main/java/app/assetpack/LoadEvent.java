/*
 * Plain data record for a download update: the pack name, status code, payload and percentage.
 */
package app.assetpack;

public class LoadEvent {
    public String name;
    public int status;
    public String data;
    public int percent;
}
