/*
 * Supplies the Korean text for the jagtool command-line client as a ListResourceBundle. Each key
 * maps to a message pattern whose {0} and {1} slots take the same argument index in every
 * language. ResourceBundle.getBundle selects this class by its _ko suffix, and any key it lacks is
 * looked up in the parent bundle.
 */
package com.sybase.jaguar.management.jagtool;

import java.util.ListResourceBundle;

public class ResourceBundle_ko extends ListResourceBundle  {
  /**
   * Hands back the shared static table on every call. ListResourceBundle reads it to build its key
   * lookup, and a null key or value there raises NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Pairs of key and Korean text, where a repeated key would keep only its later value. In
   * missingParentValueMsg, {0}="A" and {1}="B" yield the example B:AName/BName. jagtoolUsage
   * repeats {0}, so one argument fills every slot.
   */
  static final Object[][] contents = {
    {"jagtoolName", "jagtool"},
    {"jagtoolDesc","{0} 서버 관리 도구"},
    {"jagtoolUsage",
      "[-host hostname] [-port port] [-user username] [-password password] [-logfile filename] command\n"+
      "\n"+
      "-host (또는 -h)\n"+
      "   {0} 호스트 이름 (디폴트: localhost)\n"+
      "-port (또는 -n)\n"+
      "   {0} 호스트의 포트 번호 (디폴트: 9000)\n"+
      "-user (또는 -u)\n"+
      "   {0} 사용자 이름 (디폴트: jagadmin)\n"+
      "-password (또는 -p)\n"+
      "   {0} 암호 (디폴트: 없음)\n"+
      "-logfile (또는 -l)\n"+
      "   로그 파일 이름 (디폴트: System.out)\n"+
      "command\n"+
      "   실행할 명령"
    },
    {"jagtoolHelpHint","명령 사용 목록: {0} 도움말"},
    {"jagtoolCommandDesc","{0} - {1}"},
    {"jagtoolCommandUsage","사용법: {0} {1}"},
    {"jagtoolCommandMsg", "{0}: {1}" },
    {"cannotFindCommandsFileMsg", "{0}을(를) 찾을 수 없습니다."},
    {"cannotLoadCommandsFileMsg", "{0}을(를) 로드할 수 없습니다."},
    {"noClassSpecifiedForCommandMsg", "경고: {0} 명령에 대해 지정된 클래스가 없습니다."},
    {"cannotLoadCommandClassMsg", "경고: {0} 클래스를 {1} 명령에 대해 로드할 수 없습니다."},
    {"cannotRegisterCommandClassMsg", "경고: {0} 클래스를 {1} 명령에 대해 등록할 수 없습니다."},
    {"missingValueMsg", "지정된 {0} 값이 없습니다."},
    {"invalidValueMsg", "잘못된 {0} 값: {1}"},
    {"unknownOptionMsg", "알 수 없는 옵션: {0}"},
    {"invalidEntityTypeMsg", "잘못된 엔티티 유형: {0}\n유효한 엔티티 유형: {1}"},
    {"entityNotExistMsg", "{0} {1}이(가) 존재하지 않습니다"},
    {"invalidLogFileName", "에러: 로그 파일 이름이 잘못 지정되었습니다"},
    {"logfileNameIsDirectory", "에러: {0} 로그 파일은 디렉토리입니다."},
    {"logfileReadOnly", "에러: {0} 로그 파일을 쓰기 위해 열 수 없습니다."},
    {"serverUnreachableMsg", "에러: 서버가 실행 중이 아니거나 리스너 또는 네트워크 구성 문제 때문에 서버에 도달할 수 없습니다."},
    {"incorrectUserOrPasswordMsg", "에러: 사용자 이름 또는 암호가 잘못되었습니다."},
    {"missingParentValueMsg", "에러: 부모 {0}이(가) {1}에 대해 지정되어야 합니다. (예: {1}:{0}Name/{1}Name)"},
    {"incorrectEntityNameMsg", "에러: 엔티티 이름은 ParentName/ChildName의 형식이어야 합니다."},
    {"entityTypeIndent", "      "},
    {"unknownJMSPropertyMsg", "에러: 알 수 없는 JMS 등록정보 {0}"},
    {"parseExceptionMsg", "에러: {0} 값을 {1} 등록정보에 대해 분석할 수 없습니다. "},
    {"unknownJMSTypeMsg", "에러: 알 수 없는 JMS 등록정보 유형 {0}"},
    {"noServerPropsMsg", "에러: 서버 등록정보를 검색할 수 없습니다."},
    {"PRODUCT_NAME","Jaguar"}
  };
}
