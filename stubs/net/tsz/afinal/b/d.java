// Stand-in for afinal's net.tsz.afinal.b.d (a util, obfuscated name): a(String[]) gives the items as a
// List.
package net.tsz.afinal.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class d {
	public static List<String> a(String[] items) {
		return new ArrayList<String>(Arrays.asList(items));
	}
}
