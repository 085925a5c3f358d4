// Stand-in for the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    /**
     * Unlike the game's, this does not extend BlockPos.
     */
    public static class MutableBlockPos {
        private int x, y, z;

        public void m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
