// Stand-in for AE2S
package ae2.api.config;
public enum AccessRestriction {
	READ, WRITE, READ_WRITE;
	public boolean isAllowReading() { return this == READ || this == READ_WRITE; }
	public boolean isAllowWriting() { return this == WRITE || this == READ_WRITE; }
}
