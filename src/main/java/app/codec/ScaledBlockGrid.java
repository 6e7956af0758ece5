/*
 * Keeps one byte block per level and expands them all into a scaled, vertically flipped byte
 * matrix; callers must set currentIndex before using getCurrentBlock.
 */
package app.codec;

import app.buffer.ByteBlock;

/**
 * 缩放块网格
 */
public final class ScaledBlockGrid {

    public final ByteBlock[] blocks;

    /**
     * Starts at -1, so getCurrentBlock throws until a caller sets a valid index.
     */
    public int currentIndex;

    public final int blockLength;

    public final int columnCount;

    public ScaledBlockGrid(int level, int length) {

        this.blocks = new ByteBlock[level];

        for (int i = 0, blocksLength = this.blocks.length; i < blocksLength; i++) {
            this.blocks[i] = new ByteBlock(17 * (length + 4) + 1, 2);
        }

        this.blockLength = 17 * length;
        this.columnCount = level;
        this.currentIndex = -1;
    }

    /**
     * 获取当前块
     *
     * @return 当前块
     */
    public ByteBlock getCurrentBlock() {
        return this.blocks[this.currentIndex];
    }

    /**
     * 展开所有块到目标坐标系
     *
     * @param row    横向缩放倍数
     * @param column 纵向缩放倍数
     * @return 展开后的二进制矩阵
     */
    public byte[][] expandBlocks(int row, int column) {

        byte[][] matrix = new byte[this.columnCount * column][this.blockLength * row];

        int bitRow;
        int totalRow;
        int bitColumn;

        // Each block fills column consecutive rows, written bottom-up: with column 2, y 0 and 1
        // copy block 0 into the last two rows.
        for (int y = 0, total = this.columnCount * column; y < total; y++) {

            bitRow = total - y - 1;  // 虚拟条码坐标系位图高度的行坐标（颠倒）
            bitColumn = y / column; // 对应的源块索引

            byte[] scaledRow = new byte[totalRow = row * ((byte[]) this.blocks[bitColumn].data).length];

            for (int x = 0; x < totalRow; x++) {
                // Each source byte repeats row times, e.g. row 3 maps x 0..2 to byte 0.
                scaledRow[x] = ((byte[]) this.blocks[bitColumn].data)[x / row];
            }

            matrix[bitRow] = scaledRow;
        }

        return matrix;
    }
}
