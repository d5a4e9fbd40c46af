/*
 * Rebuilds the Box2D collision of one 16×16 chunk whenever a foreground block changes.
 * rebuildChunk swaps the chunk's static body in the inherited bodies map. It then scans the
 * chunk's foreground cells into clusters of touching equal blocks and drops non-collidable
 * clusters that touch the chunk edge. Each remaining cluster's outline is walked corner by corner
 * and attached as a closed chain fixture. cornerPosition supplies each corner inset by the block's
 * margins, and createStaticBody supplies the body whose centre the vertices are made relative to.
 */
package app.terrain;

import app.callback.Transformer;

import app.physics.BodyManager;

import app.resource.ItemRepository;

import block.Block;

import chunk.ChunkBodyData;
import chunk.Layer;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import geometry.Point2;

import app.util.SpriteUtilsKt;

import items.EmptyBlockSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import app.crafting.SerializerLambda;

import app.world.World;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Построитель цепных коллизий Box2D для чанков.
 * <p>
 * При изменении блока переднего слоя тело соответствующего чанка пересоздаётся,
 * а по границам кластеров одинаковых блоков строятся цепные фигуры.
 */
public final class ChainColliderBuilder extends BodyManager {

  /**
   * Supplies the empty block that stands in for non-collidable cells and neighbours during the
   * scan.
   */
  public final ItemRepository itemsRepository;

  /**
   * @param itemsRepository репозиторий ресурсов предметов.
   */
  public ChainColliderBuilder(final ItemRepository itemsRepository) {
    super();
    this.itemsRepository = itemsRepository;
  }

  /**
   * Позиция угла блока с учётом его отступов.
   * <p>
   * Позиция угла вычисляется в координатах мира для блока с учётом отступов его границ.
   *
   * @param block  блок, для которого вычисляется точка позиции угла.
   * @param left   левая координата блока.
   * @param top    верхняя координата блока.
   * @param corner положение угла.
   */
  public static Point2 cornerPosition(final Block block, final int left, final int top, final Corner corner) {
    // A cell spans left to left+1 and top to top+1, with y growing downward, and each margin moves
    // its corner inward; for example, left 5 with margins.left 0.25 gives x 5.25, and
    // margins.right 0.25 gives a right-side x of 5.75.
    switch (corner) {
      case TOP_LEFT:
        return new Point2(
          left + block.getProperties().margins.left,
          top + block.getProperties().margins.top
        );

      case BOTTOM_RIGHT:
        return new Point2(
          left + 1.0F - block.getProperties().margins.right,
          top + 1.0F - block.getProperties().margins.bottom
        );

      case BOTTOM_LEFT:
        return new Point2(
          left + block.getProperties().margins.left,
          top + 1.0F - block.getProperties().margins.bottom
        );

      case TOP_RIGHT:
        return new Point2(
          left + 1.0F - block.getProperties().margins.right,
          top + block.getProperties().margins.top
        );

      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  @Override
  public void onBlockChanged(final Block block, final int left, final int top, final Layer layer) {
    // Only foreground changes rebuild collision; changes on other layers leave the bodies as they
    // are.
    if (layer != Layer.FOREGROUND) {
      return;
    }
    rebuildChunk(left, top);
  }

  /**
   * Создание статического тела чанка размером 16 на 16 с центром в середине чанка.
   *
   * @param left левая координата чанка.
   * @param top  верхняя координата чанка.
   */
  public Body createStaticBody(final int left, final int top) {
    Rectangle rectangle = new Rectangle(left, top, 16.0F, 16.0F);
    BodyDef definition = new BodyDef();
    definition.type = BodyDef.BodyType.StaticBody;
    // The rectangle's centre becomes the body position, so a chunk at (32, 16) gets a body at (40,
    // 24); chain vertices are later shifted by this position.
    rectangle.getCenter(definition.position);
    definition.fixedRotation = true;
    return requireWorld().physicsWorld.createBody(definition);
  }

  /** Принудительное обновление коллизии чанка, содержащего заданный блок. */
  public void rebuildChunk(final int left, final int top) {
    // Snaps to the chunk origin: for x = 37, 37 % 16 = 5 gives chunk left 32.
    int chunkLeft = left - left % 16;
    int chunkTop = top - top % 16;
    Map bodies = this.bodies;
    // The old body is taken out of the map and destroyed, along with its fixtures, before a new
    // one is made, so each chunk origin keys at most one live body.
    Body oldBody = (Body) bodies.remove(new Point2(chunkLeft, chunkTop));
    if (oldBody != null) {
      requireWorld().physicsWorld.destroyBody(oldBody);
    }
    Body body = createStaticBody(chunkLeft, chunkTop);
    bodies.put(new Point2(chunkLeft, chunkTop), body);

    // allClusters grows as cells are scanned, and blocks records the substituted block of every
    // cell for the body's user data.
    ArrayList allClusters = new ArrayList<>();
    LinkedHashMap blocks = new LinkedHashMap<>();
    IntRange gridXRange = RangesKt.until(chunkLeft, chunkLeft + 16);
    IntRange gridYRange = RangesKt.until(chunkTop, chunkTop + 16);
    int gX = gridXRange.getFirst();
    int lastX = gridXRange.getLast();
    Layer layer = Layer.FOREGROUND;
    // Both ranges are read inclusively through getFirst and getLast; x is the outer loop and y the
    // inner, covering 256 cells.
    if (gX <= lastX) {
      while (true) {
        int gY = gridYRange.getFirst();
        int lastY = gridYRange.getLast();
        if (gY <= lastY) {
          while (true) {
            // Блок без коллизии заменяется пустым блоком репозитория
            Block currentBlock = requireWorld().getBlock(gX, gY, layer);
            if (!currentBlock.getProperties().collidable) {
              currentBlock = null;
            }
            ItemRepository repository = itemsRepository;
            if (currentBlock == null) {
              currentBlock = ((EmptyBlockSource) repository).getEmptyBlock();
            }
            blocks.put(new Point2(gX, gY), currentBlock);

            // Neighbour cells may lie outside the chunk; they are read from the world and
            // compared, but they can never match a cluster, since clusters hold only scanned
            // cells.
            ArrayList neighbors = SpriteUtilsKt.neighbourCells(gX, gY, 16);
            ArrayList directNeighbors = new ArrayList<>();
            for (Object neighbor : neighbors) {
              Point2 point = (Point2) neighbor;
              int neighborX = ((Number) point.first).intValue();
              int neighborY = ((Number) point.second).intValue();
              Block neighborBlock = requireWorld().getBlock(neighborX, neighborY, layer);
              if (!neighborBlock.getProperties().collidable) {
                neighborBlock = null;
              }
              if (neighborBlock == null) {
                neighborBlock = ((EmptyBlockSource) repository).getEmptyBlock();
              }
              // Neighbours are substituted the same way as the current cell, so two non-collidable
              // blocks of different kinds both become the empty block and count as equal.
              if (neighborBlock.equals(currentBlock)) {
                directNeighbors.add(neighbor);
              }
            }

            // Кластеры, соседние с текущим блоком того же вида, объединяются в один
            ArrayList mergingClusters = new ArrayList<>();
            // Every existing cluster that holds an equal neighbour is pulled out, so if the
            // current cell bridges two clusters, both are replaced by one holding their points
            // plus this cell.
            for (Object candidate : allClusters) {
              Cluster cluster = (Cluster) candidate;
              for (Object neighbor : directNeighbors) {
                if (cluster.points.contains((Point2) neighbor)) {
                  mergingClusters.add(candidate);
                  break;
                }
              }
            }
            allClusters.removeAll(mergingClusters);

            ArrayList pointSets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mergingClusters, 10));
            for (Object merging : mergingClusters) {
              pointSets.add(((Cluster) merging).points);
            }
            List mergedPoints = CollectionsKt.flatten(pointSets);
            // With nothing merged, the flattened list is empty, and the new set starts empty and
            // receives only the current cell.
            if (mergedPoints.isEmpty()) {
              mergedPoints = null;
            }
            Set allPoints;
            if (mergedPoints != null) {
              allPoints = new LinkedHashSet<>(mergedPoints);
            } else {
              allPoints = new LinkedHashSet<>();
            }
            allPoints.add(new Point2(gX, gY));

            // The new cluster is labelled with the current block; each merged cluster held a
            // neighbour equal to it, so every cluster stays made of one block.
            allClusters.add(new Cluster(allPoints, currentBlock));
            if (gY == lastY) {
              break;
            }
            gY++;
          }
        }
        if (gX == lastX) {
          break;
        }
        gX++;
      }
    }

    // Кластеры без коллизии, касающиеся границы чанка, не получают фигуры
    ArrayList filteredClusters = new ArrayList<>();
    // A cluster whose block is not collidable is dropped as soon as any of its cells lies on the
    // chunk's first or last row or column. Non-collidable regions enclosed inside the chunk keep
    // their outline, and clusters of collidable blocks are always kept.
    clusters:
    for (Object candidate : allClusters) {
      Cluster cluster = (Cluster) candidate;
      Set points = cluster.points;
      if (!points.isEmpty()) {
        for (Point2 point : (Set<Point2>) points) {
          int pointX = ((Number) point.first).intValue();
          int pointY = ((Number) point.second).intValue();
          if (!cluster.block.getProperties().collidable
            && (pointX == gridXRange.getFirst()
            || pointX == lastX
            || pointY == gridYRange.getFirst()
            || pointY == gridYRange.getLast())) {
            continue clusters;
          }
        }
      }
      filteredClusters.add(candidate);
    }

    // The body's user data holds both chunk ranges and the substituted block of each cell.
    body.setUserData(new ChunkBodyData(
      gridXRange,
      gridYRange,
      blocks
    ));

    for (Object item : filteredClusters) {
      Cluster cluster = (Cluster) item;
      Set points = cluster.points;
      Block block = cluster.block;

      // Начальная точка обхода: минимальная по двум ключам сравнения
      Transformer[] selectors = {new SerializerLambda(4), new SerializerLambda(5)};
      Iterator iterator = points.iterator();
      if (!iterator.hasNext()) {
        throw new NoSuchElementException();
      }
      Object start = iterator.next();
      while (iterator.hasNext()) {
        Object candidate = iterator.next();
        int comparison = 0;
        for (Transformer selector : selectors) {
          comparison = ComparisonsKt.compareValues(
            (Comparable) selector.transform(start),
            (Comparable) selector.transform(candidate)
          );
          if (comparison != 0) {
            break;
          }
        }
        if (comparison > 0) {
          start = candidate;
        }
      }
      Point2 startPoint = (Point2) start;

      // Обход границы кластера по углам блоков до возврата в начальный угол
      LinkedList cornerPoints = new LinkedList<>();
      // The walk starts at the top-left corner of the start cell. For a lone cell, the top-left,
      // top-right, bottom-right and bottom-left corners are appended in turn as each side
      // neighbour is missing; the corner then returns to TOP_LEFT at the start cell and the loop
      // ends.
      Corner currentCorner = Corner.TOP_LEFT;
      Point2 current = startPoint;
      do {
        World world = requireWorld();
        Object currentX = current.first;
        Object currentY = current.second;
        Number xNumber = (Number) currentX;
        Number yNumber = (Number) currentY;
        // Corners are computed from the world's actual block at the cell, not the substituted one,
        // so that block's margins shape the outline.
        Point2 corner = cornerPosition(
          world.getBlock(xNumber.intValue(), yNumber.intValue(), layer),
          xNumber.intValue(),
          yNumber.intValue(),
          currentCorner
        );
        // Skips a corner equal to the last one added: with zero margins, stepping right from (0,0)
        // to (1,0) gives (1,0)'s top-left, which repeats (0,0)'s top-right.
        if (cornerPoints.isEmpty() || !corner.equals(CollectionsKt.last(cornerPoints))) {
          cornerPoints.add(corner);
        }

        Point2 next;
        // Each corner checks the cell on its side: top-left checks the cell above, top-right the
        // cell to the right, bottom-right the cell below and bottom-left the cell to the left.
        switch (currentCorner) {
          case TOP_LEFT:
            next = new Point2(currentX, yNumber.intValue() - 1);
            break;
          case BOTTOM_RIGHT:
            next = new Point2(currentX, yNumber.intValue() + 1);
            break;
          case BOTTOM_LEFT:
            next = new Point2(xNumber.intValue() - 1, currentY);
            break;
          case TOP_RIGHT:
            next = new Point2(xNumber.intValue() + 1, currentY);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        Corner nextCorner;
        // If that cell is in the cluster, the walk steps onto it and takes the corner that
        // continues the same edge. Otherwise it stays on this cell and moves to its next corner in
        // the order top-left, top-right, bottom-right, bottom-left.
        if (points.contains(next)) {
          switch (currentCorner) {
            case TOP_LEFT:
              nextCorner = Corner.BOTTOM_LEFT;
              break;
            case BOTTOM_RIGHT:
              nextCorner = Corner.TOP_RIGHT;
              break;
            case BOTTOM_LEFT:
              nextCorner = Corner.BOTTOM_RIGHT;
              break;
            case TOP_RIGHT:
              nextCorner = Corner.TOP_LEFT;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          current = next;
        } else {
          switch (currentCorner) {
            case TOP_LEFT:
              nextCorner = Corner.TOP_RIGHT;
              break;
            case BOTTOM_RIGHT:
              nextCorner = Corner.BOTTOM_LEFT;
              break;
            case BOTTOM_LEFT:
              nextCorner = Corner.TOP_LEFT;
              break;
            case TOP_RIGHT:
              nextCorner = Corner.BOTTOM_RIGHT;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
        }
        currentCorner = nextCorner;
      } while (!current.equals(startPoint) || currentCorner != Corner.TOP_LEFT);

      ArrayList vertices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cornerPoints, 10));
      for (Point2 pair : (LinkedList<Point2>) cornerPoints) {
        float pX = ((Number) pair.first).floatValue();
        float pY = ((Number) pair.second).floatValue();
        vertices.add(new Vector2(pX, pY));
      }

      // Цепь замыкается верхним левым углом начального блока
      World world = requireWorld();
      // The start cell's top-left corner is appended again so the chain ends where it began; for
      // the lone cell this gives five vertices.
      int startX = ((Number) startPoint.first).intValue();
      Number startY = (Number) startPoint.second;
      Point2 closing = cornerPosition(
        world.getBlock(startX, startY.intValue(), layer),
        ((Number) startPoint.first).intValue(),
        startY.intValue(),
        Corner.TOP_LEFT
      );
      float closingX = ((Number) closing.first).floatValue();
      float closingY = ((Number) closing.second).floatValue();
      List vectors = CollectionsKt.plus(vertices, CollectionsKt.listOf(new Vector2(closingX, closingY)));
      for (Object element : vectors) {
        Vector2 vector = (Vector2) element;
        // Vertices become body-local by subtracting the body centre: for a chunk at (32, 16), the
        // world point (32, 16) becomes (-8, -8).
        vector.x -= body.getPosition().x;
        vector.y -= body.getPosition().y;
      }

      // A chain needs at least two vertices; the walk always records one corner and the closing
      // corner is added, so every remaining cluster passes this check.
      if (vectors.size() >= 2) {
        ChainShape shape = new ChainShape();
        shape.createChain((Vector2[]) vectors.toArray(new Vector2[0]));
        FixtureDef definition = new FixtureDef();
        definition.shape = shape;
        definition.density = 1.0F;
        definition.friction = 0.0F;
        definition.restitution = 0.0F;
        // Every chain gets category bit 1; a block with extraCategory also gets bit 8, giving a
        // value of 9.
        definition.filter.categoryBits = 1;
        if (block.getProperties().extraCategory) {
          definition.filter.categoryBits |= 8;
        }
        // The fixture carries the cluster's block as user data, and the shape can be disposed
        // straight after because Box2D copies it into the fixture.
        body.createFixture(definition).setUserData(block);
        shape.dispose();
      }
    }
  }
}
