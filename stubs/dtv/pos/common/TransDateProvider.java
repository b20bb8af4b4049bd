// Stand-in for the host framework.
package dtv.pos.common;

import javax.inject.Singleton;

@Singleton
public class TransDateProvider {
}
