package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectPoolTest {
    @Test
    public void releasedLocksAreReusedAndAtMostTenAreKept() {
        ObjectPool pool = new ObjectPool(1);
        LockEntry first = pool.acquire();
        pool.release(first);
        assertSame(first, pool.acquire());
        for (int i = 0; i < 12; i++) {
            pool.release(new LockEntry());
        }
        assertEquals(10, pool.pool.size());
        assertNotSame(first, pool.acquire());
    }
}
