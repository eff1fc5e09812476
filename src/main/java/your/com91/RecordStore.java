/*
 * Backs a record-store interface with a single file under ConstValue.loadPath. getNumRecords
 * reports 1 if that file exists and 0 otherwise, and getRecord returns the whole file whatever the
 * id. addRecord passes a copy of the slice to downFile. Closing and deleteRecord do nothing.
 * openRecordStore creates the shared DownloadAndroidFileSave helper, so instance methods need it
 * called first.
 */
package your.com91;

public class RecordStore {	
	
	String fileName;
	private RecordStore(String sName, boolean bCreate) {
		this.fileName = sName;
	}
	
	public static void init( MIDlet_C oMidLet )
	{

	}
	private static DownloadAndroidFileSave download = null;
	public static RecordStore openRecordStore( String sName, boolean bCreate )
	{
		download = new DownloadAndroidFileSave();
		RecordStore oRecord  = new RecordStore( sName, bCreate );
		return oRecord;
	}
	
	public int addRecord(  byte[] bzData,   int wOffset,   int wNumBytes )
	{
		byte[] bzPart = new byte[wNumBytes];
		System.arraycopy(bzData, wOffset, bzPart, 0, wNumBytes);
		return 	download.downFile(ConstValue.loadPath,fileName,bzPart);
	    
	}	
	public static void deleteRecordStore( String fileName )
	{
		if (download == null) {
			download = new DownloadAndroidFileSave();
		}
		download.deleteExistFile(fileName);
		
	}
	public void closeRecordStore() 
	{
		
	}
	public void deleteRecord(int wRecordId)
	{
	}
	public int getNumRecords()
	{
		if(download.isFileExist(ConstValue.loadPath+fileName)){
			return 1;
		}
		else{
			return 0;
		}
		
	}
	public byte[] getRecord(int wRecordId){
		byte[] data = download.readInternalStoragePublic(ConstValue.loadPath,fileName);
		return data;
	}
	
}
