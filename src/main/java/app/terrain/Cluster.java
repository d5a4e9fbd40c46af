package app.terrain;

import block.Block;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Группа координат блоков в одно целое для построения цепной фигуры по границам группы.
 * <p>
 * Контейнер {@code Cluster} используется для хранения данных области кластера блоков
 * в координатах чанка, а также блока, из которого состоит кластер.
 */
public final class Cluster {

  /** Координаты блоков в чанке, входящих в кластер. */
  public final Set points;

  /** Блок, из которого состоит кластер. */
  public final Block block;

  public Cluster(final Set points, final Block block) {
    this.points = points;
    this.block = block;
  }

  /**
   * Two clusters are equal only when both their point sets and their blocks are equal.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Cluster)) {
      return false;
    }
    Cluster other = (Cluster) o;
    if (!Intrinsics.areEqual(points, other.points)) {
      return false;
    }
    if (!Intrinsics.areEqual(block, other.block)) {
      return false;
    }
    return true;
  }

  /**
   * Both points and block must be non-null here. Because points is a mutable Set, changing it also
   * changes the hash of a Cluster already stored in a hash-based collection.
   */
  @Override
  public int hashCode() {
    int result = points.hashCode() * 31;
    return block.hashCode() + result;
  }

  @Override
  public String toString() {
    return "Cluster(points=" + points + ", block=" + block + ")";
  }
}
