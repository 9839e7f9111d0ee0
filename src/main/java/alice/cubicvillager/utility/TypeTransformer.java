/*
 * Converts ints to and from bytes and shorts read as unsigned. Negatives clamp to 0 and values
 * above 255 or 65535 clamp to the all-ones pattern. Reading adds 256 or 65536 to negatives, so 200
 * is stored as byte -56 and read back as 200.
 */
package alice.cubicvillager.utility;

public class TypeTransformer
{
	
	public static int fromUnsignedByte(final byte value)
	{
		if(value >= 0)return value;
		return value+256;
	}
	
	public static byte toUnsignedByte(final int value)
	{
		if(value<0)return 0;
		if(value<128)return (byte)value;
		if(value<256)return (byte)(value-256);
		return (byte)0xFF;
	}

	
	public static int fromUnsignedShort(final short value)
	{
		if(value >= 0)return value;
		return value+65536;
	}
	
	public static short toUnsignedShort(final int value)
	{
		if(value<0)return 0;
		if(value<32768)return (short)value;
		if(value<65536)return (short)(value-65536);
		return (short)0xFFFF;
	}
	
}
