/*
 * Pairs a set of keys with an optional qualifier as a value object, with equality and hash code
 * covering both. A shared EMPTY instance holds an empty set and no qualifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class CertificatePinner {
	public final Set keys;
	public final MiscUtils qualifier;
	
    public CertificatePinner(Set set, MiscUtils qualifier) {
       keys = set;
       this.qualifier = qualifier;
    }

     @Override
     public final boolean equals(Object obj) {
		boolean z = false;
		outReturn: {
			if ((obj instanceof CertificatePinner)) {
				CertificatePinner kVar = (CertificatePinner) obj;
				// Set.equals ignores element order; the qualifier check goes through
				// equalsNullSafe, so two null qualifiers match.
				if ((kVar.keys).equals(keys) && MiscHelpers.equalsNullSafe(kVar.qualifier, qualifier)) {
					break outReturn;
				}
			}
			return z;
		}
		z = true;
        return z;
    }

     @Override
     public final int hashCode() {
        // A null qualifier adds 0. For example, an empty key set (hash 0) with no qualifier gives
        // (0 + 1517) * 41 = 62197.
        return ((keys).hashCode() + 1517) * 41 + (qualifier != null ? qualifier.hashCode() : 0);
    }
    
    static {
        Set collate = CollectionUtils.toSet( new ArrayList());
        EMPTY = new CertificatePinner(collate, null);
    }
    
    public static final CertificatePinner EMPTY;
}
