package your.com91;

/**
 * A file that may need fetching from serverPath: its name, version and size.
 */
public class UPDATE_FILE {
	String fileName;
	String serverPath;
	int version;
	int fileSize;
}
