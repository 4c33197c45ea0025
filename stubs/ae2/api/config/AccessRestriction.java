// Stand-in for AE2S
package ae2.api.config;
public enum AccessRestriction { READ_WRITE }
