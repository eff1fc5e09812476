/*
 * Plain record of a file name, pack name, start position and length.
 */
package your.com91;

public class pakDicBin {
    String fileName;
    long len;
    String pakName;
    long startPos;
}
