/*
 * Mutable settings record filled by FileCache.loadConfig or DataBridge; toString yields did-sid,
 * which DataBridge stores as key.
 */
package base.runBaseball;

public final class RunConfig {
	protected String sid;
	protected String did;
	protected String runCode;
	protected String key;
	protected String jumble;
	protected int version;
	protected String device;
	protected int orientation;
	/**
	 * Used when the config file gives no cacheDays.
	 */
	protected int cacheDays = 30;
	protected String istcj;
	protected int storeType;
	protected int istcjValue;
	protected int showTopBar;
	protected int slot;

	@Override
	public final String toString() {
		return this.did + "-" + this.sid;
	}
}
