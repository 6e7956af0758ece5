/*
 * Declares named static int arrays of fixed values and no behaviour, so the class only supplies
 * constants; changing an array's contents or order changes what every reader of it sees.
 */
package app.index;

public final class ProgressFrameStyleable {
    /**
     * Ten ascending values in one consecutive run, so each element equals the first value plus its
     * position; final fixes only the array reference, and elements stay writable.
     */
    public static final int[] attrGroupA = {
      2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 
      2130968901, 2130968902, 2130968903, 2130968904, 2130968905
    };
    public static final int[] attrGroupB = {
      2130968932
    };
    /**
     * Empty, so looping over it does nothing and reading any index throws
     * ArrayIndexOutOfBoundsException; attrGroupG, attrGroupI and attrGroupP are empty as well.
     */
    public static final int[] attrGroupC = {
    };
    /**
     * Values ascend but are not consecutive, unlike the runs in attrGroupA, so a position cannot
     * be derived from a value by arithmetic.
     */
    public static final int[] attrGroupD = {
      2130968771, 2130969173, 2130969667, 2130969723, 2130970049, 
      2130970051, 2130970052
    };
    public static final int[] attrGroupE = {
      2130969034, 2130969152, 2130969443, 2130969445, 2130969469, 
      2130970661, 2130970662
    };
    public static final int[] attrGroupF = {
      2130969338, 2130969339, 2130969340
    };
    public static final int[] attrGroupG = {
    };
    public static final int[] attrGroupH = {
      2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 
      2130969422, 2130969423
    };
    public static final int[] attrGroupI = {
    };
    /**
     * The longest array, with 27 consecutive values.
     */
    public static final int[] attrGroupJ = {
      2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 
      2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 
      2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 
      2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 
      2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 
      2130969988, 2130969989
    };
    public static final int[] attrGroupK = {
      2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 
      2130969930
    };
    public static final int[] attrGroupL = {
      2130970013, 2130970014, 2130970015, 2130970016
    };
    public static final int[] attrGroupM = {
      2130968697, 2130968698
    };
    public static final int[] attrGroupN = {
      2130968735
    };
    public static final int[] attrGroupO = {
      2130970073, 2130970074, 2130970075
    };
    public static final int[] attrGroupP = {
    };
    public static final int[] attrGroupQ = {
      2130970680, 2130970681, 2130970682, 2130970683, 2130970684, 
      2130970685, 2130970686, 2130970687, 2130970688, 2130970689, 
      2130970690
    };
    public static final int[] attrGroupR = {
      2130969168, 2130969737, 2130969791
    };
    /**
     * Fourteen consecutive values, the last array declared here.
     */
    public static final int[] attrGroupS = {
      2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 
      2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 
      2130970064, 2130970065, 2130970066, 2130970067
    };
}
