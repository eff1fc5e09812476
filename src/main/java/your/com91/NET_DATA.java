/*
 * Plain holder pairing a network type code with a byte buffer and length.
 */
package your.com91;

public class NET_DATA {
   int netType;
   byte[] data;
   int len;
}
