// Stand-in for AE2S
package ae2.api.config;
public enum YesNo { YES, NO }
