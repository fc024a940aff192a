/*
 * Maps an EpgEvent to its start time in milliseconds; other inputs fail the cast.
 */
package rp.unirpdemo;

import java.util.function.ToLongFunction;

import rp.unirpdemo.models.EpgEvent;

public final class EpgStartMillisFunction implements ToLongFunction {
	@Override
	public final long applyAsLong(Object obj) {
		return ((EpgEvent) obj).getStartTimeMillis();
	}
}
