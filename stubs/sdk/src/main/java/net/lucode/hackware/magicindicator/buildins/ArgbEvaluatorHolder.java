// Stand-in for MagicIndicator's ArgbEvaluatorHolder: blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    private ArgbEvaluatorHolder() {}

    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (startValue >>> shift) & 0xff, to = (endValue >>> shift) & 0xff;
            result |= (Math.round(from + (to - from) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
