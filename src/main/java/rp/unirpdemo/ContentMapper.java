/*
 * Function whose behaviour kind selects: 0 and 1 build cache entries from a string through
 * ConteudoCache, 2 reads a Season's name, and every other value returns a new empty ArrayList.
 */
package rp.unirpdemo;

import java.util.ArrayList;
import java.util.function.Function;

import rp.unirpdemo.models.Season;

public final class ContentMapper implements Function {
	public final int kind;

	public ContentMapper(int i) {
		this.kind = i;
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				return ConteudoCache.createForKey((String) obj);
			case 1:
				return ConteudoCache.createForName((String) obj);
			case 2:
				return ((Season) obj).getName();
			case 3:
				return new ArrayList();
			case 4:
				return new ArrayList();
			case 5:
				return new ArrayList();
			default:
				return new ArrayList();
		}
	}
}
