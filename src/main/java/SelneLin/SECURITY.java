package SelneLin;

/**
 * Bit flag 32 requiring a check of group membership for the EJB component.
 */
public interface SECURITY
{
  /**
   * * Для EJB-компонента требуется проверка принадлежности группе
   * * учетных записей пользователей операционной системы.
   */
  int value = 32;
}
