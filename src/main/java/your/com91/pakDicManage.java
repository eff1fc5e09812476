/*
 * Looks up packed resources through an index read from the "pakDic" file. initPakDicBinArray must
 * run first: it fills binArray with one entry per packed file, giving the file name, the pak file
 * that holds it, a byte length and a start offset. getPakDicBin finds an entry by name.
 * getFileBytesFromPakDic opens that entry's pak file, skips to the offset and reads exactly len
 * bytes. getFileInputStreamFromPakDic wraps those bytes in a DataInputStream. A ".bmp" name is
 * looked up under ".png", and every failure gives null rather than an exception.
 */
package your.com91;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;

/*
 * 使用pakDic文件存储文件信息：
 * 文件名，长度，偏移位置，属于哪个文件
 *
 */

public class pakDicManage {
    /**
     * Null until initPakDicBinArray reads the index; while null, every lookup returns null.
     */
    static pakDicBin[] binArray = null;

    /**
     * Scans linearly with a case-insensitive name match, so the first match wins when names
     * repeat. Returns null when nothing is loaded or nothing matches.
     */
    static pakDicBin getPakDicBin(String fileName)
    {
        pakDicBin bin=null;
        if (binArray!=null)
        {
            for (int i = 0; i < binArray.length; i++)
            {
                if (binArray[i].fileName.equalsIgnoreCase(fileName))
                    return binArray[i];
            }
        }

        return bin;
    }

    static DataInputStream getFileInputStreamFromPakDic(String ff)
    {
        DataInputStream stream = null;
        byte[] array;
        try{
            String sonPath = Tool.getSonPath(ff);
            // The entry is only checked for here; getFileBytesFromPakDic does the lookup again and
            // does the actual read.
            pakDicBin bin = getPakDicBin(sonPath.replace(".bmp", ".png"));
            if (bin == null)
                stream = null;
            else
            {
                array = getFileBytesFromPakDic(sonPath);
                if (array == null)
                    stream = null;
                else
                {
                    ByteArrayInputStream boas = new ByteArrayInputStream(array);
                    stream = new DataInputStream(boas);
                }
            }
        }catch(Exception e)
        {
        }
        return stream;
    }

    /**
     * Returns null when no entry matches, when the pak file can't be opened, or when skipping or
     * reading fails, because any exception is caught.
     */
    static byte[] getFileBytesFromPakDic(String ff)
    {
        DataInputStream dis = null;
        String pakName;
        byte[] bs;
        try
        {
            pakDicBin bin=getPakDicBin(Tool.getSonPath(ff.replace(".bmp",".png")));
            if(bin==null)
                bs=null;
             else 
            {
                pakName=bin.pakName;
                String fileName =bin.fileName;
                dis=Tool.getDataInputStreamReal(pakName);
                if(dis==null)
                    bs=null;
                else
                {
                    long skipped = 0;
                    // skip may move fewer bytes than asked, so it is repeated. For example, with
                    // startPos 1000, a skip of 600 is followed by a skip of 400. When skip moves
                    // nothing, one byte is read instead, so the loop still advances or hits EOF.
                    while (skipped < bin.startPos)
                    {
                        long n = dis.skip(bin.startPos - skipped);
                        if (n <= 0)
                        {
                            if (dis.read() < 0)
                                throw new EOFException();
                            n = 1;
                        }
                        skipped += n;
                    }
                    // len is cast to int. If the pak file holds fewer than len bytes from the
                    // offset, readFully throws EOFException and the method returns null.
                    bs=new byte[(int)bin.len];
                    dis.readFully(bs);
                    dis.close();
                 }
            }
        } catch(Exception err)
        {
            bs=null;
        }
       return bs;
    }
    
    /**
     * Each record is read in a fixed order: file name, pak name, one unused string, length as a
     * long, then offset as a long. The file must be written in that same order. If an exception is
     * thrown partway through, the records already read stay in binArray and the rest stay null.
     */
    static void initPakDicBinArray()
    {
        InputStream is = null;
        try
        {
            is = Tool.getFileInputStream("pakDic");
            if (is != null)
            {
                DataInputStream dis = new DataInputStream(is);
                int size = dis.readInt();
                binArray = new pakDicBin[size];//初始化数组
                for (int i = 0; i < size; i++)
                {
                    pakDicBin bin = new pakDicBin();
                    bin.fileName = dis.readUTF();
                    bin.pakName = dis.readUTF();
                    dis.readUTF();//该字段不使用
                    bin.len = dis.readLong();
                    bin.startPos = dis.readLong();
                    binArray[i] = bin;//添加到数组中
                }
            }
        } catch (Exception e)
        {
        } finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                } catch (Exception e)
                {
                }
            }
        }
    }    
}
